/*
 * Shows one video series as a paged list, with the series id taken from the launching intent. The
 * base list class calls getData, which asks the presenter for the current page, and the presenter
 * hands the result back through getSeriesList. Tapping a child view of an item opens the details
 * screen for that video and closes this list. The id is read in init before super.init(), so it is
 * set before the base class starts its own setup.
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
import com.rallemex.culturalcentre.operation.presenter.VideoSeriesPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoSeriesListActivity : BaseListActivity<VideoEntity,VideoSeriesPresenter>(),
        ViewInterface.VideoSeriesListActivityView {
    override fun getSeriesList(t: VideoListBean) {
        // The page counter only moves on when getListReturn returns true, so the next getData call
        // asks for the following page; otherwise the same page is requested again.
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            page++
        }
    }

    override fun getAdapter(): BaseQuickAdapter<VideoEntity, BaseViewHolder> =
        VideoMinListAdapter()

    /**
     * Builds the Dagger component with this activity passed to CommonModule and injects into this
     * activity.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // The position indexes the adapter's own data list, so the entity is the row that was
        // tapped.
        val entity = mAdapter.data[position]
        startActivity(mContext, VideoDetailsActivity::class.java, arrayOf(ID), arrayOf(entity.id.toString()))
        // The list is finished after the details screen starts, so Back from the details screen
        // does not return here.
        finish()

    }
    override fun getTitleTxt(): String? {
        return "系列视频"
    }

    override fun getTopColorAccent(): Boolean {
        return false
    }

    companion object {
        const val ID = "id"
    }

    lateinit var id:String
    override fun init() {
        // Read before super.init() so that id is set before any base-class setup runs.
        id = intent.getStringExtra(ID)
        super.init()
    }

    override fun getData() {
        mPresenter.getSeriesList(id,page)
    }

}
