/*
 * Lists the signed-in user's contest entries, fetched by user id in a single request that takes no
 * page number. myProList passes the non-null rows to checkData. Tapping a row's child view opens
 * the contest details through con_id. The adapter callback gives an outer row position and an
 * inner work position, and opens that work's details marked as the user's own.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListActivity
import com.rallemex.culturalcentre.bean.OnlineGameMyWorksListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.OnlineGameMyWorksListAdapter
import com.rallemex.culturalcentre.operation.presenter.OnlineGameMyWorksListPresenter
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineGameMyWorksListActivity
    :BaseListActivity<OnlineGameMyWorksListBean.DataBean,OnlineGameMyWorksListPresenter>()
    , ViewInterface.OnlineGameMyWorksListActivityView{

    override fun getTopColorAccent(): Boolean = false

    override fun colorloadMore(): Boolean = false

    override fun myProList(t: OnlineGameMyWorksListBean) {
        // Null entries are removed before checkData gets the list.
        checkData(findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout),mAdapter,t,t.data?.filterNotNull())
    }

    override fun getTitleTxt(): String? ="我的作品大赛"

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        (adapter?.data?.get(position)as OnlineGameMyWorksListBean.DataBean).let {
            startActivity(mContext, OnlineGameDetailsActivity::class.java, arrayOf("id"), arrayOf(it.con_id.toString()))
        }
    }

    override fun getAdapter():BaseQuickAdapter<OnlineGameMyWorksListBean.DataBean,BaseViewHolder> {
        return OnlineGameMyWorksListAdapter(object :OnlineGameMyWorksListAdapter.CallBack{
            override fun back(position: Int, insideposition: Int) {
                (mAdapter.data[position]as OnlineGameMyWorksListBean.DataBean).let {
                    // When production is null, pro is null and pro_id is sent as an empty string.
                    // For example, position 0 with insideposition 1 sends the second work of the
                    // first row.
                    val pro = it.production?.get(insideposition)
                    // The "ismy" flag is always "YES" here, because every row belongs to the
                    // current user.
                    startActivity(mContext, OnlineGameWorksDetailsActivity::class.java, arrayOf("con_id","pro_id","ismy"), arrayOf(it.con_id.toString(),pro?.id?.toString() ?: "","YES"))
                }
            }

        })
    }

    override fun getData() {
        // Only the user id is sent, so each load requests the whole list.
        mPresenter.myProList(mUserHelper.userId)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }
}
