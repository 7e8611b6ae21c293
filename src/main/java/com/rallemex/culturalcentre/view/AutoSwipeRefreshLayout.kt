package com.rallemex.culturalcentre.view

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.util.AttributeSet

/**
 * A SwipeRefreshLayout that can start a refresh from code: autoRefresh shows the spinner and runs
 * the OnRefreshListener, as a pull by the user would.
 */
class AutoSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    /**
     * The listener given to setOnRefreshListener, kept because SwipeRefreshLayout does not expose
     * its own.
     */
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    override fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        refreshListener = listener
        super.setOnRefreshListener(listener)
    }

    /**
     * Shows the spinner and calls the listener at once, even while a refresh is already running
     * (the caller may want fresh data for a changed filter). Without a listener only the spinner
     * shows, until isRefreshing is set to false.
     */
    fun autoRefresh() {
        isRefreshing = true
        refreshListener?.onRefresh()
    }
}
