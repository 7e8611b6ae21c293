/*
 * Shows the pictures of one entry in a two-column staggered grid and opens a full-screen viewer
 * when one is tapped. The entry id arrives as the id extra and is sent to the presenter together
 * with the current page. The presenter's elegantDetail callback then passes the img list to
 * getListReturn. init replaces the base setup so that the grid layout is installed before
 * autoRefresh starts the first refresh.
 */
package com.rallemex.culturalcentre.operation.ui.library_picture

import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.LibraryPicturesDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.LibraryPicturesDetailsAdapter
import com.rallemex.culturalcentre.operation.presenter.LibraryPicturesDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 图书馆 高雅艺术 详情
 */
class LibraryPicturesDetailsActivity : BaseListActivity<LibraryPicturesDetailsBean.DataBean.ImgBean,LibraryPicturesDetailsPresenter>(),ViewInterface.LibraryPicturesDetailsActivityView {

    companion object {
        const val ID = "id"
    }


    override fun elegantDetail(t: LibraryPicturesDetailsBean) {
        // data may be null, and then a null list is passed on. page advances only when
        // getListReturn returns true.
        if(getListReturn(mAdapter,findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout),t,t.data?.img,page)){
            page = page + 1
        }
    }

    override fun getAdapter(): BaseQuickAdapter<LibraryPicturesDetailsBean.DataBean.ImgBean, BaseViewHolder> {
        return LibraryPicturesDetailsAdapter(this)
    }

    override fun getData() {
        // A missing id extra is sent as an empty string rather than null.
        mPresenter.elegantDetail(intent.getStringExtra(ID)?:"",page)
    }

    override fun getTitleTxt(): String? {
        return "文化风采详情"
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun init() {
        barToWhite()
        // The adapter must exist before initRecyclerView binds it and registers the listeners on
        // it.
        mAdapter = getAdapter()
        findViewById<TextView>(R.id.txt_bar_title).text = getTitleTxt() ?: ""
        initRecyclerView()
    }

    private fun initRecyclerView() {
        setKongClick()
        val linearLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.rec_content).layoutManager = linearLayoutManager
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps after scrolling.
        linearLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        findViewById<RecyclerView>(R.id.rec_content).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rec_content).itemAnimator = DefaultItemAnimator()
        mAdapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rec_content))
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN)
        mAdapter.onItemChildClickListener = this
        mAdapter.setOnLoadMoreListener(this@LibraryPicturesDetailsActivity, findViewById<RecyclerView>(R.id.rec_content))
        initRefreshView(findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout))
        // Runs last, after the adapter and the refresh view are wired, so the refresh works on a
        // list that is already set up.
        findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Collects the URL of each loaded image in adapter order, so the tapped position points to
        // the same picture in the list given to BigPictureActivity. Pages that are not yet loaded
        // are not included.
        val list = ArrayList<String>()
        for (bean in mAdapter.data) {
            list.add(StringUtils.checkMidiaUrl(bean.img))
        }
        BigPictureActivity.startActivity(mContext, position, list)
    }

    override fun getTopColorAccent(): Boolean {
        return false
    }
}
