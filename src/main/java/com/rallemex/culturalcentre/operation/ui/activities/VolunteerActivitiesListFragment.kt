/*
 * Paged list of volunteer activities for the current library. getData asks the presenter for the
 * current page, and the reply arrives in getVolunteerActivitiesList. There the page counter
 * advances only when getListReturn accepts the data. Tapping a row's child view opens activity
 * details with type "2". An ACTIVITIES_JOIN bus message reloads the list through the refresh
 * layout.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VolunteerActivitiesListAdaper
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesListPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 备注：志愿者活动列表
 */
class VolunteerActivitiesListFragment : BaseListFragment<ActivitiesEntity, VolunteerActivitiesListPresenter>(),
        ViewInterface.VolunteerActivitiesListFragmentView {
    override fun getVolunteerActivitiesList(t: VolunteerActivitiesLiseBean) {
        // Looks the refresh layout up from the fragment's view, so the view must exist when the
        // presenter answers.
        view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).apply {
            // The page advances only on an accepted result. Example: after page 1 loads, page
            // becomes 2 and the next getData requests page 2. A failed load retries the same page.
            if (getListReturn(mAdapter, this, t, t.data, page)) {
                page++
            }
        }

    }

    override fun rxBusBackLazyloading(data: RxMessageObject) {
        if (data.type == RxMessageConstants.ACTIVITIES_JOIN) {
            // Reloads through the refresh layout rather than calling getData directly.
            view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }
    }

    /**
     * The adapter is built with the flag set to true.
     */
    override fun getAdapter(): VolunteerActivitiesListAdaper =
        VolunteerActivitiesListAdaper(true)

    override fun getData() {
        // Sends the current library id together with the page counter that
        // getVolunteerActivitiesList advances.
        mPresenter.getVolunteerActivitiesList(mPowerHelper.libraryId,page)

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val entityData = mAdapter.data[position]
        // The id is passed as a string next to the fixed type "2", matched by key order in the two
        // arrays.
        startActivity(mContext, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf(entityData.id.toString(), "2"))
    }

    /**
     * Injects this fragment through the common component, with the fragment as CommonModule's
     * argument.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }
}
