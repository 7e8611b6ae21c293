/*
 * Shows all branches as markers on a map, with a pager holding one VenuesInfoFragment per branch,
 * and keeps the map and the pager in step. refresh requests the list, and getBranchList stores it,
 * builds the pager, places the markers and centres the map on the first branch. Swiping to a page
 * centres the map on that branch and hides any open info window. Tapping a marker selects the page
 * of the branch it names. This works because listBean and the pages are both built from t.data in
 * the same order, so a page position is also an index into listBean.
 */
package com.rallemex.culturalcentre.operation.ui.venues

import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.MapBaseActivity
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.common.empty.EmptyOnPageChangeListener
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.VenuesHomePresenter
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import kotlinx.android.synthetic.main.activity_venues_home.*

class VenuesHomeActivity : MapBaseActivity<VenuesHomePresenter>(), ViewInterface.VenuesHomeActivityView {

    // In the same order as the pager pages, so onPageSelected and onMarkerClick can use a position
    // as an index into this list.
    var listBean: ArrayList<BranchDetailsEntity>? = null

    override fun getMap(): TextureMapView = texture_map_view

    override fun init() {
        barToTransparent()
        initStatusBar(this, img_btn_back)
        setKongClick()
        refresh()
    }

    override fun refresh() {
        super.refresh()
        mPresenter.getBranchList()
    }

    override fun getBranchList(t: BranchListBean) {
        if(checkData(t, true)){
            // Stored before initViewpager so the page listener reads the new list.
            listBean = t.data as ArrayList<BranchDetailsEntity>?
            initViewpager(t)
            // An empty list is passed when the data is null.
            setMaker(listBean?: arrayListOf())
            listBean?.getOrNull(0)?.let {
                // Null lat or lon fall back to 0.0.
                returnLatLng(LatLng(it.lat?.toDouble()?:0.00, it.lon?.toDouble()?:0.00))
            }
        }
    }

    private fun initViewpager(t: BranchListBean) {
        val adapter = ViewPagerAdapter(supportFragmentManager, getFragmentInfos(t))
        // Sets the offscreen limit to the page count so that every branch fragment stays alive.
        view_pager.offscreenPageLimit = adapter.count
        view_pager.adapter = adapter
        view_pager.addOnPageChangeListener(object : EmptyOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                listBean?.get(position)?.let {
                    returnLatLng(LatLng(it.lat?.toDouble()?:0.00, it.lon?.toDouble()?:0.00))
                    // Hides an info window left open on a marker, since the map now centres on
                    // another branch.
                    if(null != infoWindowMarker && infoWindowMarker!!.isInfoWindowShown){
                        infoWindowMarker!!.hideInfoWindow()
                    }
                }
            }
        })
    }


    override fun onMarkerClick(marker: Marker): Boolean {
        // Marker titles carry the branch id after the "#%#" separator
        val split = marker.title?.split("#%#")
        if(split != null && split.size == 2) {
            val libId = split[1]
            listBean?.let {
                it.forEachIndexed { index, sectionBean ->
                    if(sectionBean.id.toString() == libId) {
                        // Changing the page triggers onPageSelected, which recentres the map on
                        // this branch.
                        view_pager.currentItem = index
                    }
                }
            }
        }
        // The superclass result decides whether the default marker handling still runs.
        return super.onMarkerClick(marker)
    }

    private fun getFragmentInfos(t: BranchListBean) : MutableList<FragmentInfo> {
        // Null or empty data gives a pager with no pages.
        if(t.data.isNullOrEmpty()){
            return mutableListOf()
        }
        val list = arrayListOf<FragmentInfo>()
        t.data?.forEach {sectionBean ->
            list.add(FragmentInfo(VenuesInfoFragment::class.java, sectionBean))
        }
        return list
    }

    override fun fail(code: Int, e: Throwable) {
        // As on the detail screen, code == 0 is passed to showFailText as its flag.
        showFailText(null, e, code == 0)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_venues_home
}
