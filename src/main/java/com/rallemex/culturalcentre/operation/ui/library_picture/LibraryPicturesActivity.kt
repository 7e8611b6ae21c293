/*
 * Lists library entries page by page and opens the detail screen for a tapped entry. The base list
 * activity calls getData with the current page, and the presenter answers through elegantList.
 * That callback passes the result to getListReturn and advances page only when it returns true.
 */
package com.rallemex.culturalcentre.operation.ui.library_picture

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.LibraryPicturesEntity
import com.rallemex.culturalcentre.bean.LibraryPicturesListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.LibraryPicturesListAdapter
import com.rallemex.culturalcentre.operation.presenter.LibraryPicturesListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 图书馆 高雅艺术
 */
class LibraryPicturesActivity : BaseListActivity<LibraryPicturesEntity,LibraryPicturesListPresenter>(),ViewInterface.LibraryPicturesActivityView {


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val bean = mAdapter.data[position]
        // The id is passed as a string under the key "id", the same key that
        // LibraryPicturesDetailsActivity.ID reads back.
        startActivity(mContext, LibraryPicturesDetailsActivity::class.java, arrayOf("id"), arrayOf(bean.id.toString()))
    }

    override fun elegantList(t: LibraryPicturesListBean) {
        if(getListReturn(mAdapter,findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout),t,t.data,page)){
            page = page + 1
        }
    }

    override fun getTitleTxt(): String? {
        // The title is looked up by the culture_elegant module key rather than being a fixed
        // string.
        return mPowerHelper.getModularName("culture_elegant")
    }

    override fun getAdapter(): BaseQuickAdapter<LibraryPicturesEntity, BaseViewHolder> {
        return LibraryPicturesListAdapter()
    }

    override fun getData() {
        // Requests the current page for the library id held by mPowerHelper. The page number
        // itself is advanced only in elegantList.
        mPresenter.elegantList(mPowerHelper.libraryId,page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the shared component with this activity as the CommonModule view and injects this
        // activity's dependencies.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun getTopColorAccent(): Boolean {
        return true
    }
}
