/*
 * Base for list screens. init takes the adapter, chooses the bar colour, binds the RecyclerView
 * and refresh layout, and sets the title. Paging runs through getData: refresh first resets page
 * to 1, while load-more calls it with the current page value. Failures go to showFailText on the
 * same refresh layout.
 */
package com.rallemex.culturalcentre.base

import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 此类为recycle基类，如果不需要RecycleView可自行进行修改
 *
 */
abstract class BaseListActivity<D, T : BasePresenter<*, *>> : BaseActivity<T>(), BaseView {
    /**
     * Only refresh sets this back to 1 here; getData implementations read it to choose the page to
     * request.
     */
    protected var page = 1
    lateinit var mAdapter: BaseQuickAdapter<D, BaseViewHolder>

    /**
     * 获取数据
     */
    abstract fun getData()

    /**
     * 获取需要被刷新的Item集合的适配器
     */
    abstract fun getAdapter(): BaseQuickAdapter<D, BaseViewHolder>

    abstract fun getTitleTxt(): String?

    /**
     * 是否有accent顶部
     */
    abstract fun getTopColorAccent(): Boolean

    /**
     * 下拉加载时颜色变换
     */
    open fun colorloadMore(): Boolean {
        return true
    }

    override fun init() {
        mAdapter = getAdapter()
        // setLayoutId also reads getTopColorAccent, so the layout and bar colour match as long as
        // it returns the same value on each call.
        if (getTopColorAccent()) {
            barToAccent()
        } else {
            barToWhite()
        }

        // Both layouts chosen by setLayoutId must contain rec_content, refresh_layout and
        // txt_bar_title, or findViewById fails to find them.
        initRecyclerView(findViewById<RecyclerView>(R.id.rec_content), mAdapter,
                findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), colorloadMore())
        with(findViewById<TextView>(R.id.txt_bar_title)) {
            text = getTitleTxt() ?: ""
        }
    }

    //加载更多 继承  在基类封装
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getData()
    }

    override fun fail(code: Int, e: Throwable) {
        // The last argument is true only when the code is 0.
        showFailText(findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), e, code == 0)
    }

    override fun refresh() {
        super.refresh()
        // Reset before getData so the request starts from the first page again.
        page = 1
        getData()
    }

    override fun setLayoutId(): Int {
        return if (getTopColorAccent()) {
            R.layout.layout_accent_view_refresh_content
        } else {
            R.layout.layout_view_refresh_content
        }
    }
}
