/*
 * Base for list screens: init builds the subclass adapter and passes it, the RecyclerView, the
 * refresh layout and the colorloadMore flag to initRecyclerView. Refresh resets page to 1 before
 * getData, load-more calls getData with page unchanged, and fail hands errors to showFailText.
 */
package com.rallemex.culturalcentre.base

import android.support.v7.widget.RecyclerView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.view_refresh_content.*

/**
 * adapter的泛型 ，以及presenter的泛型
 */
abstract class BaseListFragment<D, T : BasePresenter<*, *>> : BaseFragment<T>(), BaseView {

    lateinit var mAdapter: BaseQuickAdapter<D, BaseViewHolder>

    protected var page = 1

    override fun init() {
        mAdapter = getAdapter()
        initRecyclerView(rec_content as RecyclerView, mAdapter, refresh_layout as AutoSwipeRefreshLayout, colorloadMore())
    }

    override fun fail(code: Int, e: Throwable) {

        showFailText(refresh_layout, e, code == 0)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getData()
    }

    override fun refresh() {
        super.refresh()
        // This is the only place page changes; nothing in this class advances it after a page
        // loads.
        page = 1
        getData()
    }

    abstract fun getData()
    abstract fun getAdapter(): BaseQuickAdapter<D, BaseViewHolder>

    // Subclasses override this to change the flag passed to initRecyclerView; the default is true.
    open fun colorloadMore(): Boolean {

        return true
    }

    override fun setLayoutId(): Int {
        return R.layout.view_refresh_content
    }
}
