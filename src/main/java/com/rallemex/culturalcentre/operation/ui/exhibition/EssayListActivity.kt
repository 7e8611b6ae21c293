/*
 * Lists essays page by page: the base list activity calls getData, which asks the presenter for
 * the current page of the current library, and the presenter answers through essayList. When
 * getListReturn accepts the response for the adapter and refresh layout, page is advanced so the
 * next getData requests the following page. Tapping a child view in a row opens
 * EssayDetailsActivity and passes that row's id as a string extra.
 */
package com.rallemex.culturalcentre.operation.ui.exhibition

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.EssayEntity
import com.rallemex.culturalcentre.bean.EssayListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.EssayListAdapter
import com.rallemex.culturalcentre.operation.presenter.EssayListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @Description: 随笔 活动
 */
class EssayListActivity : BaseListActivity<EssayEntity, EssayListPresenter>(),
    ViewInterface.EssayListActivityView {
    override fun getTopColorAccent(): Boolean {
        return true
    }

    override fun getTitleTxt(): String? {
        return mPowerHelper.getModularName("article")
    }

    override fun essayList(t: EssayListBean) {
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            // page is increased only here, and only when getListReturn returns true; a false
            // result leaves the page number unchanged.
            page++
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // position indexes the adapter's current data list, and the id is turned into a string
        // because EssayDetailsActivity reads it with getStringExtra.
        mAdapter.data[position].let { entity ->
            startActivity(
                mContext,
                EssayDetailsActivity::class.java,
                arrayOf(EssayDetailsActivity.ID),
                arrayOf("${entity.id}")
            )
        }
    }

    override fun getAdapter(): EssayListAdapter {
        return EssayListAdapter()
    }

    override fun getData() {
        // Sends mPowerHelper.libraryId together with the page counter that essayList advances.
        mPresenter.essayList(mPowerHelper.libraryId, page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this@EssayListActivity))
            .build()
            .inject(this@EssayListActivity)
    }
}
