/*
 * Shows the items of one live-video group in a list inside the home screen. initView takes a type
 * and a position from the argument, then picks that group from the parent HomeFragment's listLive,
 * either its live list or its playback list. It loads that group's data into the adapter, and
 * tapping a child view opens LiveDetailsActivity with the item's id. The fragment must be hosted
 * by a HomeFragment, because the cast fails otherwise.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseFragment
import com.rallemex.culturalcentre.bean.HomeBean
import com.rallemex.culturalcentre.operation.adapter.LiveTypeListInsideAdapter
import com.rallemex.culturalcentre.operation.ui.video.LiveDetailsActivity
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 首页-直播列表
 */
class HomeLiveFragment : AbstractBaseFragment() {

    /**
     * The adapter is created once with the fragment; initView clears it before filling it.
     */
    private val mAdapter: LiveTypeListInsideAdapter = LiveTypeListInsideAdapter()

    override fun initView() {
        val listLive = (parentFragment as HomeFragment).listLive

        var item: HomeBean.DataBeanXXX.LivevideoBean.LiveBean? = null
        val itemString = arguments?.getString(ViewPagerAdapter.KEY)
        // "type#%#position": type 1 is live, type 2 is playback
        val split = itemString?.split("#%#")
        // Example: "2#%#1" selects playback index 1.
        val type = split?.get(0)
        val position = split?.get(1)
        // Any other type leaves item null, so the list is neither set up nor filled.
        when (type) {
            "1" -> {
                item = listLive?.live?.get(position?.toInt() ?: 0)
            }
            "2" -> {
                item = listLive?.playback?.get(position?.toInt() ?: 0)
            }
        }

        if (item != null) {
            initRecyclerView(mContext, view!!.findViewById(R.id.rec_content), mAdapter, 2)
            mAdapter.setOnItemChildClickListener(this)
            // Clearing first stops a repeated initView from duplicating rows; a null data list
            // leaves the list empty.
            mAdapter.data.clear()
            item.data?.let { mAdapter.data.addAll(it) }
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun setLayoutId(): Int = R.layout.fragment_fragment_home_live

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val item = mAdapter.getItem(position)
        // The id is passed as the string extra "id"; a null item would send the text "null".
        startActivity(mContext,  LiveDetailsActivity::class.java,
                arrayOf("id"), arrayOf(item?.id.toString()))
    }

}
