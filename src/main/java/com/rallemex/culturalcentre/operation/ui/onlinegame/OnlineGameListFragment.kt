/*
 * Paged contest list for one tab. getData asks the presenter for the library id, the tab's filter
 * string and the current page. The presenter answers through megagameList, which hands the rows to
 * getListReturn and advances page only on success. Tapping a child view of a row opens the details
 * activity for that row's contest id.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.OnlineGameEntity
import com.rallemex.culturalcentre.bean.OnlineGameListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.OnlineGameListAdapter
import com.rallemex.culturalcentre.operation.presenter.OnlineGameListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class OnlineGameListFragment : BaseListFragment<OnlineGameEntity,OnlineGameListPresenter>(),
        ViewInterface.OnlineGameListFragmentView{

    override fun megagameList(t: OnlineGameListBean) {
        // Null rows are dropped before the list is added. page moves forward only when
        // getListReturn returns true. For example, after page 1 loads successfully, the next
        // getData asks for page 2.
        if (getListReturn(mAdapter,view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout),t,t.data?.filterNotNull(),page))page += 1
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        (mAdapter.data[position] as OnlineGameEntity).let {
            // The id is passed as a string under "id", matching OnlineGameDetailsActivity.ID.
            startActivity(mContext, OnlineGameDetailsActivity::class.java, arrayOf("id"), arrayOf(it.id.toString()))
        }
    }

    override fun getAdapter(): OnlineGameListAdapter =OnlineGameListAdapter()

    override fun getData() {
        // Without the tab argument, the filter sent is an empty string.
        mPresenter.megagameList(mPowerHelper.libraryId,arguments?.getString(ViewPagerAdapter.KEY)?:"",page)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }
}
