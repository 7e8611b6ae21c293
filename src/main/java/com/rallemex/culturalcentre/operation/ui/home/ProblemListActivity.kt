/*
 * Shows a paged list of common questions. getData asks the presenter for the current page, and the
 * result comes back through problemList, which passes it to the shared list handling and moves the
 * page counter forward.
 */
package com.rallemex.culturalcentre.operation.ui.home

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.ProblemListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.ProblemAdapter
import com.rallemex.culturalcentre.operation.presenter.ProblemListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout

class ProblemListActivity : BaseListActivity<ProblemListBean.DataBean, ProblemListPresenter>(), ViewInterface.ProblemListActivityView {
    override fun problemList(t: ProblemListBean) {
        // Null entries are dropped before the list reaches the adapter. page is incremented only
        // when getListReturn returns true, so after a result it rejects, the next getData asks for
        // the same page again.
        if (getListReturn(mAdapter, findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data?.filterNotNull(), page))
            page++
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

    override fun getTitleTxt() = "常见问题"
    override fun getTopColorAccent() = false
    override fun getAdapter(): ProblemAdapter = ProblemAdapter()
    override fun getData() {
        mPresenter.problemList(page)
    }
}
