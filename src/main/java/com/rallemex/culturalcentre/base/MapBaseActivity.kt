package com.rallemex.culturalcentre.base

import android.os.Bundle
import android.util.Log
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
 *
 * The map needs AMap's native library. Where it cannot be loaded the map calls are skipped and
 * the rest of the screen works.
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
    private var mapUnavailable = false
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
            onMapView { mapView ->
                mapView.onCreate(savedMapState)
                aMap = mapView.map.apply {
                    setOnMarkerClickListener(this@MapBaseActivity)
                    setInfoWindowAdapter(MapMakerInfoWindAdapter(this@MapBaseActivity))
                }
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
        onMapView {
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
    }

    /**
     * Moves the map to latLng at street zoom.
     */
    fun returnLatLng(latLng: LatLng) {
        val map = createMap() ?: return
        onMapView {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM))
        }
    }

    /**
     * Opens the marker's info window and centres the map on it. Returns true: the tap is handled
     * here, so AMap does nothing more.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        onMapView {
            infoWindowMarker = marker
            marker.showInfoWindow()
            marker.position?.let { returnLatLng(it) }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        if (mapCreated) onMapView { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        if (mapCreated) onMapView { it.onPause() }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mapCreated) onMapView { it.onLowMemory() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mapCreated) onMapView { it.onSaveInstanceState(outState) }
    }

    override fun onDestroy() {
        if (mapCreated) onMapView { it.onDestroy() }
        aMap = null
        super.onDestroy()
    }

    /**
     * Runs a map call unless the map library failed to load before; a failure to load (missing
     * native library or a class that failed to initialise) turns all later map calls off.
     */
    private inline fun onMapView(block: (TextureMapView) -> Unit) {
        if (mapUnavailable) return
        try {
            block(getMap())
        } catch (e: LinkageError) {
            mapUnavailable = true
            aMap = null
            Log.w(TAG, "AMap is not available, the map stays empty", e)
        }
    }

    companion object {
        private const val TAG = "MapBaseActivity"
        private const val ZOOM = 15f
    }
}
