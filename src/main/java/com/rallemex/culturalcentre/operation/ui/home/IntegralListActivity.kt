/*
 * Shows the current user's points records as a paged list. BaseListActivity drives loading through
 * getData, which asks the presenter for the current page. The result comes back through
 * integralList, where getListReturn binds it to the adapter and refresh layout.
 * setActivityComponent injects the presenter, which must happen before getData uses mPresenter.
 */
package com.rallemex.culturalcentre.operation.ui.home

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.IntegralListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.IntegralListAdaptere
import com.rallemex.culturalcentre.operation.presenter.IntegralListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 积分列表
 */
class IntegralListActivity : BaseListActivity<IntegralListBean.DataBean, IntegralListPresenter>(), ViewInterface.IntegralListActivityView {

    override fun integralList(t: IntegralListBean) {
        // page advances only when getListReturn returns true, so the next getData asks for the
        // following page; otherwise the same page is requested again.
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            page++
        }
    }

    override fun getAdapter(): BaseQuickAdapter<IntegralListBean.DataBean, BaseViewHolder> {
        return IntegralListAdaptere()
    }

    override fun getData() {
        // Sends the logged-in user's id together with the current page number.
        mPresenter.integralList(mUserHelper.userId, page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // CommonModule receives this activity, which is how the presenter reaches integralList.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build().inject(this)

    }

    override fun getTopColorAccent(): Boolean = false

    override fun getTitleTxt(): String? {
        return "积分记录"
    }

}
