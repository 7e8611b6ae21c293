/*
 * Keeps pull-to-refresh enabled only when the app bar is fully expanded (offset 0 or above) and
 * the list cannot scroll further up. The rule is checked both when the bar moves and when the list
 * scrolls. Each bar also writes its offset into the shared verticalOffset, so with several bars
 * registered it holds the offset of whichever bar moved last.
 */
package com.rallemex.culturalcentre.utils

import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView

/**
 * 滑动监听，解决RecyclerView的滑动和SwipeRefreshLayout刷新的冲突
 */
object SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil {

    /**
     * 顶部Bar的滚动偏移量
     */
    var verticalOffset = 0

    /**
     * 设置Bar
     */
    fun setBar(
        bar_layout: AppBarLayout,
        view: SwipeRefreshLayout,
        recyclerView: RecyclerView
    ) {
        var barOffset = 0
        bar_layout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
                this@SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil.verticalOffset =
                    offset
                barOffset = offset
                // canScrollVertically(-1) is false only when the list is at its top.
                val canScrollVertically = recyclerView.canScrollVertically(-1)
                view.isEnabled = offset >= 0 && !canScrollVertically
            }
        })

        // The same rule is checked on list scrolls, using the last offset of this bar.
        // That offset belongs to this setBar call only.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val advanced = recyclerView?.canScrollVertically(-1)
                // A null recyclerView argument yields null here, which disables refreshing.
                view.isEnabled = barOffset >= 0 && advanced == false
            }
        })
    }
}
