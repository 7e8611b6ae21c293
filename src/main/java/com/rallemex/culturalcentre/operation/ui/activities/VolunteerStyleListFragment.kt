/*
 * Shows a paged list of volunteer-style entries and opens the detail activity for a tapped item.
 * getData asks the presenter for the current page, using the library ID held by mPowerHelper. The
 * presenter answers through getVolunteerStyleList, which passes the rows, refresh layout and page
 * to getListReturn.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.VolunteerStyleEntity
import com.rallemex.culturalcentre.bean.VolunteerStyleListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VolunteerStyleListAdapter
import com.rallemex.culturalcentre.operation.presenter.VolunteerStyleListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 志愿者风采
 */
class VolunteerStyleListFragment : BaseListFragment<VolunteerStyleEntity, VolunteerStyleListPresenter>(), ViewInterface.VolunteerStyleListFragmentView {
    override fun getAdapter() = VolunteerStyleListAdapter()

    /**
     * page goes up only when getListReturn returns true, so the next getData call asks for the
     * next page.
     */
    override fun getVolunteerStyleList(t: VolunteerStyleListBean) {
        //获取成功
        if (getListReturn(mAdapter, view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page))
            page++
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // If the tapped position holds null, the handler returns without navigating. Otherwise the
        // entity's id is passed as a string under VolunteerStyleDetailsActivity.ID.
        val entity = mAdapter.data[position] ?: return
        startActivity(mContext, VolunteerStyleDetailsActivity::class.java, arrayOf(VolunteerStyleDetailsActivity.ID), arrayOf(entity.id.toString()))
    }

    override fun getData() = mPresenter.getVolunteerStyleList(mPowerHelper.libraryId, page)

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

}
