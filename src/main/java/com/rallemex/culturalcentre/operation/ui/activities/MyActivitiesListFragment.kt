/*
 * Shows one paged list of the user's activities, either personal or team depending on the fragment
 * argument, with a year label above it. getData asks the presenter for the current page.
 * myActivityMyList passes the response to getListReturn, sets the year from the first item on page
 * 1 and advances page on success. A scroll listener keeps the year label in step with the first
 * visible item. A join event from the Rx bus triggers a refresh, and tapping an item opens its
 * details.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.MyActivitiesListBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.MyActivitiesListAdapter
import com.rallemex.culturalcentre.operation.presenter.MyActivitiesListPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_my_activities_list.*

/**
 * Description: 我的活动列表
 */
class MyActivitiesListFragment : BaseListFragment<MyActivitiesListBean.DataBean, MyActivitiesListPresenter>(), ViewInterface.MyActivitiesListFragmentView {

    override fun getAdapter(): MyActivitiesListAdapter = MyActivitiesListAdapter()

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int = R.layout.fragment_my_activities_list

    // initRecyclerView must leave a LinearLayoutManager on rec_content, because the cast below
    // throws otherwise.
    override fun init() {
        mAdapter = getAdapter()
        initRecyclerView(rec_content, mAdapter, refresh_layout, true)


        //滑动显示年份
        val manager = rec_content.layoutManager as LinearLayoutManager

        // The label updates only when the scroll state changes, not on every scrolled pixel. With
        // an empty list, findFirstVisibleItemPosition gives -1 (NO_POSITION); getOrNull turns that
        // into null, so the label stays unchanged.
        rec_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val bean = mAdapter.data.getOrNull(manager.findFirstVisibleItemPosition()) ?: return

                view!!.findViewById<TextView>(R.id.tv_year).text = bean.year
            }
        })

    }

    //点击了条目
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)

        // The type is fixed to "1" here, while MyVolunteerActivitiesListActivity opens the same
        // details screen with "2".
        val bean = mAdapter.data[position]

        //打开活动详情
        startActivity(activity, ActivitiesDetailsActivity::class.java,
                arrayOf("id", "type"),
                arrayOf(bean.id.toString(), 1.toString()))

    }

    // A missing argument becomes an empty type string; the request is still sent rather than
    // skipped.
    override fun getData() {
        //1个人活动 2团队活动
        mPresenter.myActivityMyList(mUserHelper.userId, arguments?.getString(ViewPagerAdapter.KEY) ?: "", page)
    }

    override fun myActivityMyList(t: MyActivitiesListBean) {
        if (getListReturn(mAdapter, refresh_layout, t, t.data, page)) {
            //时间设置
            t.data?.let {
                // Only the first page sets the label, and later pages leave it to the scroll
                // listener. A null first item gives an empty label.
                if (it.isNotEmpty() && page == 1) {
                    view!!.findViewById<TextView>(R.id.tv_year).text = it[0]?.year ?: ""
                }
            }

            //页码累加
            page++
        }
    }

    override fun rxBusBackLazyloading(data: RxMessageObject) {

        // Only ACTIVITIES_JOIN events trigger autoRefresh. view!! requires the fragment's view to
        // exist when the event is delivered.
        if (data.type == RxMessageConstants.ACTIVITIES_JOIN) {
            view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }

    }

}
