/*
 * Shows a paged list of cultural database entries for the current library and opens a detail
 * screen when a row's child view is tapped. getData asks the injected presenter for the page held
 * in page, and the presenter answers through culturalDatabaseList, which passes the response to
 * getListReturn. The shared page counter moves forward only after a response is accepted, so the
 * next getData call requests the page after it. mPresenter is supplied by the Dagger injection in
 * setActivityComponent.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.CulturalDatabaseEntity
import com.rallemex.culturalcentre.bean.CulturalDatabaseListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.CulturalDatabaseListAdapter
import com.rallemex.culturalcentre.operation.presenter.CulturalDatabaseListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class CulturalDatabaseListActivity : BaseListActivity<CulturalDatabaseEntity, CulturalDatabaseListPresenter>(), ViewInterface.CulturalDatabaseListActivityView {

    override fun culturalDatabaseList(t: CulturalDatabaseListBean) {
        // The refresh layout is looked up by id on every response, and both the whole bean and its
        // data list are handed over along with the page the request used.
        if (getListReturn(mAdapter,findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout),t,t.data,page)) {
            // Advancing only when getListReturn returns true means a rejected response leaves page
            // unchanged, so the next load asks for that same page again.
            page++
        }
    }

    override fun getTitleTxt() = mPowerHelper.getModularName("culture")

    override fun getAdapter() = CulturalDatabaseListAdapter()

    override fun getData() {
        // page is the same counter that culturalDatabaseList advances.
        mPresenter.culturalDatabaseList(mPowerHelper.libraryId, page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(CommonModule(this)).build().inject(this)
    }

    override fun getTopColorAccent() = true

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // position indexes the adapter's data list directly, so every child view in a row opens
        // the same entry.
        val entity = mAdapter.data[position]
        // The numeric id is converted to text and passed as the single extra under the key "id".
        startActivity(mContext,CulturalDatabaseDetailsActivity::class.java,arrayOf("id"),arrayOf(entity.id.toString()))
    }

}
