/*
 * Shows a paged list of exhibitions for one year, one page of a view pager. init reads the year
 * from the fragment arguments under ViewPagerAdapter.KEY before the base init runs. getData sends
 * the year, user id, library id and page to the presenter, and getExhibitionList passes the result
 * to getListReturn, advancing page when it is accepted. RxBus messages that arrive through
 * rxBusBackLazyloading trigger an auto refresh, and tapping a child view in a row opens
 * ExhibitionDetailsActivity with that row's id.
 */
package com.rallemex.culturalcentre.operation.ui.exhibition

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.ExhibitionListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.ExhibitionListAdapter
import com.rallemex.culturalcentre.operation.presenter.ExhibitionListPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExhibitionFragment :
    BaseListFragment<ExhibitionListBean.ExhibitionEntity, ExhibitionListPresenter>(),
    ViewInterface.ExhibitionFragmentView {
    /**
     * Assigned in init ahead of super.init, and empty when the argument is missing.
     */
    lateinit var year: String

    override fun getExhibitionList(t: ExhibitionListBean) {
        // page advances only when getListReturn accepts the response, so the next getData asks for
        // the following page.
        if (getListReturn(mAdapter, view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), t, t.data, page)) {
            page++
        }
    }

    override fun getAdapter(): BaseQuickAdapter<ExhibitionListBean.ExhibitionEntity, BaseViewHolder> {

        return ExhibitionListAdapter()
    }

    override fun getData() {
        mPresenter.getExhibitionList(year, mUserHelper.userId, mPowerHelper.libraryId, page)
    }

    override fun init() {
        year = arguments?.getString(ViewPagerAdapter.KEY) ?: ""
        super.init()
    }

    override fun rxBusBackLazyloading(data: RxMessageObject) {
        // A login change always refreshes, and a like change refreshes even while this page is
        // hidden; any other message refreshes only while isVisibleToUser is true.
        if (data.any == RxMessageConstants.LOGIN_CHANGE) {
            view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        } else if (data.any == RxMessageConstants.LIKE_CHANGE || isVisibleToUser) {
            view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter.data[position].let { bean ->
            startActivity(
                mContext,
                ExhibitionDetailsActivity::class.java,
                arrayOf(ExhibitionDetailsActivity.ID),
                arrayOf(bean.id ?: "")
            )
        }
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this@ExhibitionFragment))
            .build()
            .inject(this@ExhibitionFragment)
    }
}
