package com.rallemex.culturalcentre.base

import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.rallemex.culturalcentre.Constant.Constant
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.rallemex.culturalcentre.operation.adapter.MapMakerInfoWindAdapter

/**
 * Base of a screen with an AMap map (the TextureMapView that getMap returns, from the layout).
 * It forwards the activity's lifecycle to the map, puts one marker per branch and shows the
 * branch name in an info window (MapMakerInfoWindAdapter) when a marker is tapped.
 */
abstract class MapBaseActivity<T : BasePresenter<*, *>> : BaseActivity<T>(), AMap.OnMarkerClickListener {

    /**
     * The map view of the layout.
     */
    abstract fun getMap(): TextureMapView

    /**
     * The marker whose info window was opened last, so the screen can close it.
     */
    var infoWindowMarker: Marker? = null

    private var aMap: AMap? = null
    private var mapCreated = false
    private var savedMapState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        savedMapState = savedInstanceState
        super.onCreate(savedInstanceState)
        createMap()
    }

    /**
     * Creates the map once, on first use (onCreate or a call made from init()), after the layout
     * is set.
     */
    private fun createMap(): AMap? {
        if (!mapCreated) {
            mapCreated = true
            getMap().onCreate(savedMapState)
            aMap = getMap().map.apply {
                setOnMarkerClickListener(this@MapBaseActivity)
                setInfoWindowAdapter(MapMakerInfoWindAdapter(this@MapBaseActivity))
            }
        }
        return aMap
    }

    /**
     * Replaces the markers with one per branch at its lat/lon. The title is "name#%#id": the info
     * window shows the name, and the screen reads the id back in onMarkerClick. Branches without
     * valid coordinates get no marker.
     */
    fun setMaker(list: ArrayList<BranchDetailsEntity>) {
        val map = createMap() ?: return
        map.clear()
        infoWindowMarker = null
        list.forEach { branch ->
            val lat = branch.lat?.trim()?.toDoubleOrNull()
            val lon = branch.lon?.trim()?.toDoubleOrNull()
            if (lat != null && lon != null) {
                map.addMarker(
                    MarkerOptions()
                        .position(LatLng(lat, lon))
                        .title("${branch.name ?: ""}${Constant.SPLIT}${branch.id}")
                )
            }
        }
    }

    /**
     * Moves the map to latLng at street zoom.
     */
    fun returnLatLng(latLng: LatLng) {
        val map = createMap() ?: return
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM))
    }

    /**
     * Opens the marker's info window and centres the map on it. Returns true: the tap is handled
     * here, so AMap does nothing more.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        infoWindowMarker = marker
        marker.showInfoWindow()
        marker.position?.let { returnLatLng(it) }
        return true
    }

    override fun onResume() {
        super.onResume()
        if (mapCreated) getMap().onResume()
    }

    override fun onPause() {
        super.onPause()
        if (mapCreated) getMap().onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mapCreated) getMap().onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mapCreated) getMap().onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (mapCreated) getMap().onDestroy()
        aMap = null
        super.onDestroy()
    }

    companion object {
        private const val ZOOM = 15f
    }
}
