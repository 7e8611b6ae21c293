/*
 * Paged list of live items filtered by a type id and a state, both read from intent extras, with
 * the type name as title. `getData` requests the current page from the presenter. The result comes
 * back through `videoListByTypeId`, which advances the page counter only when `getListReturn`
 * reports success. Tapping an item opens `LiveDetailsActivity` with that item's id.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.support.v7.widget.RecyclerView
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.LiveEntity
import com.rallemex.culturalcentre.bean.LiveListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.LiveTypeListInsideAdapter
import com.rallemex.culturalcentre.operation.presenter.LiveListByTypePresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 直播类型
 */
class LiveListByTypeActivity : BaseListActivity<LiveEntity, LiveListByTypePresenter>(), ViewInterface.LiveListByTypeActivityView {

    /**
     * Intent extra keys read by this screen; any missing extra is treated as an empty string.
     */
    companion object {
        const val TYPE_ID = "type_id" // 类型
        const val TYPE_NAME = "type_name" // 类型名称
        const val STATE = "state" // 状态
    }

    override fun getTitleTxt(): String? = intent.getStringExtra(TYPE_NAME) ?: ""

    override fun getData() {
        val typeId = intent.getStringExtra(TYPE_ID) ?: ""
        val state = intent.getStringExtra(STATE) ?: ""

        // `page` is the counter that `videoListByTypeId` increments after a successful load.
        mPresenter.videoListByTypeId(typeId, state, page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun getAdapter(): LiveTypeListInsideAdapter = LiveTypeListInsideAdapter()

    /**
     * The adapter's child-click listener is this activity. Load-more is attached only when
     * `loadMore` is true, and `autoRefresh` is called last, after the list and refresh layout are
     * set up.
     */
    override fun initRecyclerView(recyclerView: RecyclerView, mAdapter: BaseQuickAdapter<*, *>, refresh_layout: AutoSwipeRefreshLayout, loadMore: Boolean) {
        setKongClick()
        initRecyclerView(this, recyclerView, mAdapter, 2)

        mAdapter.onItemChildClickListener = this
        if (loadMore)
            mAdapter.setOnLoadMoreListener(this, recyclerView)
        initRefreshView(refresh_layout)
        refresh_layout.autoRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The base handler runs first, then the tapped position's item id is passed under
        // `LiveDetailsActivity.ID`.
        super.onItemChildClick(adapter, view, position)
        mAdapter.data[position].let {
            startActivity(
                    this,
                    LiveDetailsActivity::class.java,
                    arrayOf(LiveDetailsActivity.ID),
                    arrayOf("${it.id}")
            )
        }
    }

    override fun videoListByTypeId(t: LiveListBean) {
        // When `getListReturn` returns false the page is not advanced, so the next request asks
        // for the same page again.
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            page++
        }
    }

    override fun getTopColorAccent() = false
}
