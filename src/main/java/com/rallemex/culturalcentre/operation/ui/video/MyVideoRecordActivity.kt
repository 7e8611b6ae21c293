/*
 * Shows the current user's play history as a paged list. getData asks the presenter for the
 * current page of the user's records, and the reply arrives in myPlayHistory, which passes the
 * adapter, refresh layout and items to getListReturn. Rows are drawn by VideoMinListAdapter, and
 * tapping a child view of a row opens either the video details or the live details screen, chosen
 * by the item's node value.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VideoMinListAdapter
import com.rallemex.culturalcentre.operation.presenter.MyVideoRecordActivityPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 视频播放记录
 */
class MyVideoRecordActivity : BaseListActivity<VideoEntity, MyVideoRecordActivityPresenter>(), ViewInterface.MyVideoRecordActivityView {

    override fun getAdapter(): BaseQuickAdapter<VideoEntity, BaseViewHolder> {
        return VideoMinListAdapter()
    }

    override fun getTopColorAccent(): Boolean {
        return false
    }

    override fun myPlayHistory(t: VideoListBean) {
        // page advances only when getListReturn returns true, so after a load it rejects, the next
        // getData asks for the same page again.
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            page++
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // getItem may return null for the position, which is why both branches below check item
        // before reading node.
        val item = mAdapter.getItem(position)
        // node 1 opens video details and node 2 live details; other node values and a missing item
        // do nothing.
        if (item != null && item.node == 1) {
            // The video details screen receives the id as a string under its ID key.
            startActivity(this, VideoDetailsActivity::class.java, arrayOf(VideoDetailsActivity.ID), arrayOf(item.id.toString()))
        } else if (item != null && item.node == 2) {
            // The live details screen receives its id under the literal key "id".
            startActivity(this, LiveDetailsActivity::class.java, arrayOf("id"), arrayOf(item.id.toString()))
        }
    }

    override fun getTitleTxt(): String? {
        return "播放记录"
    }

    override fun getData() {
        // The request pairs the logged-in user's id with the page value that myPlayHistory has
        // advanced so far.
        mPresenter.getData(mUserHelper.userId, page)
    }


    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this))?.build()?.inject(this)
    }

}
