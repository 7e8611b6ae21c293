/*
 * Shows the current user's volunteer activity history as a paged list and opens the details screen
 * for a tapped item. getData requests the current page through the presenter with the user's id.
 * volunteerHistory passes the response to getListReturn and advances page only when that call
 * returns true, so a failed load repeats the same page next time.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VolunteerActivitiesListAdaper
import com.rallemex.culturalcentre.operation.presenter.MyVolunteerActivitiesListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Description: 我的志愿者活动列表
 */
class MyVolunteerActivitiesListActivity : BaseListActivity<ActivitiesEntity, MyVolunteerActivitiesListPresenter>(), ViewInterface.MyVolunteerActivitiesListActivityView {

    override fun getAdapter(): VolunteerActivitiesListAdaper = VolunteerActivitiesListAdaper(false)

    override fun getTitleTxt(): String = "我的志愿者活动"

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun getData() {
        mPresenter.volunteerHistory(mUserHelper.userId, page)
    }

    override fun volunteerHistory(t: VolunteerActivitiesLiseBean) {
        // refresh_layout is found by id at each response, so the layout this activity inflates
        // must contain a view with that id.
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            //页码累加
            page++
        }
    }

    //重写条目点击事件
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)

        // position indexes mAdapter.data directly. Type "2" separates these entries from the
        // personal and team list, which opens the same details screen with "1".
        val bean = mAdapter.data[position]

        //打开活动详情
        startActivity(mContext, ActivitiesDetailsActivity::class.java,
                arrayOf("id", "type"),
                arrayOf(bean.id.toString(), 2.toString()))

    }

    override fun getTopColorAccent(): Boolean = false

}
