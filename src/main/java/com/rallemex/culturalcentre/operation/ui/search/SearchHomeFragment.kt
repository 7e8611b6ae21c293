/*
 * Runs one search-results page whose kind comes from its name argument, and that name picks the
 * adapter built in init, the presenter call in getData and the adapter cast in getSearchData.
 * refresh reads the host activity's search text, sets page to 1 and sends the query. Results come
 * back through getSearchData, which advances page, and load-more sends thisContent again at that
 * page. A page reruns its search when it is shown with changed text, or when the activity posts
 * SEARCH_HOME while the page is visible.
 */
package com.rallemex.culturalcentre.operation.ui.search

import android.support.v7.widget.RecyclerView
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.AppointmentClassEntity
import com.rallemex.culturalcentre.bean.AppointmentClassListSearchBean
import com.rallemex.culturalcentre.bean.AppointmentEquipmentEntity
import com.rallemex.culturalcentre.bean.AppointmentEquipmentLiseSearchBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherEntity
import com.rallemex.culturalcentre.bean.AppointmentTeacherSearchBean
import com.rallemex.culturalcentre.bean.EssayEntity
import com.rallemex.culturalcentre.bean.EssayListBean
import com.rallemex.culturalcentre.bean.NewsEntity
import com.rallemex.culturalcentre.bean.NewsListBean
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.bean.VolunteerActivitiesLiseBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.ActivitiesListAdapter
import com.rallemex.culturalcentre.operation.adapter.AppointmentEquipmentListAdapter
import com.rallemex.culturalcentre.operation.adapter.AppointmentListClassAdapter
import com.rallemex.culturalcentre.operation.adapter.AppointmentTeacherListAdapter
import com.rallemex.culturalcentre.operation.adapter.EssayListAdapter
import com.rallemex.culturalcentre.operation.adapter.NewsAdapter
import com.rallemex.culturalcentre.operation.adapter.VideoMinListAdapter
import com.rallemex.culturalcentre.operation.adapter.VolunteerActivitiesListAdaper
import com.rallemex.culturalcentre.operation.presenter.SearchHomePresenter
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentClassDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentEquipmentDetailsActivity
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentTeacherDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_search_home.*
import kotlinx.android.synthetic.main.fragment_search_home.*

class SearchHomeFragment : BaseFragment<SearchHomePresenter>(), ViewInterface.SearchHomeFragmentView {

    // Set once in init by initAdapter and stays null for an unknown name, in which case the
    // recycler view is never set up.
    var mAdapter: BaseQuickAdapter<*, *>? = null

    // The page's search kind, read from the arguments; the when blocks in getData, getSearchData,
    // initAdapter and init all branch on it.
    var name: String = ""

    // The page number sent with the next request: refresh sets it to 1 and getSearchData raises it
    // when getListReturn returns true. For example, the first search sends 1 and an accepted
    // result makes it 2, so load-more asks for page 2.
    var page = 1

    // The last query sent, which load-more sends again and which setUserVisibleHint compares
    // against to skip repeating a search.
    var thisContent = ""

    // Passes whether code equals 0 as the flag, while refresh passes true when the query is empty.
    override fun fail(code: Int, e: Throwable) {
        showFailText(refresh_layout, e, code == 0)
    }

    // thisContent is updated even when name matches no branch, and in that case no request is
    // made.
    private fun getData(content: String) {
        thisContent = content
        // "activity" and "volunteer" share one presenter call and differ only in the name they
        // pass.
        when (name) {
            "activity" -> mPresenter.getSearchDataOfActivity(mPowerHelper.libraryId, content, name, page)
            "volunteer" -> mPresenter.getSearchDataOfActivity(mPowerHelper.libraryId, content, name, page)
            "article" -> mPresenter.getSearchDataOfArticle(mPowerHelper.libraryId, content, name, page)
            "teacher_make" -> mPresenter.getSearchDataOfTeacher(mPowerHelper.libraryId, content, name, page)
            "classroom_make" -> mPresenter.getSearchDataOfClassroom(mPowerHelper.libraryId, content, name, page)
            "equipment_make" -> mPresenter.getSearchDataOfEquipment(mPowerHelper.libraryId, content, name, page)
            "news" -> mPresenter.getSearchDataOfNewsListBean(mPowerHelper.libraryId, content, name, page)
            "video" -> mPresenter.getSearchDataOfMyVideoRecord(mPowerHelper.libraryId, content, name, page)
        }
    }

    // Picks a branch by the response's type and casts mAdapter to the adapter that initAdapter
    // makes for this page's name, so the two when blocks have to stay paired.
    override fun getSearchData(t: Any?) {
        if (t is NewsListBean) {
            if (getListReturn(mAdapter as NewsAdapter, refresh_layout, t, t.data, page)) {
                page++
            }
        } else if (t is VideoListBean) {
            if (getListReturn(mAdapter as VideoMinListAdapter, refresh_layout, t, t.data, page)) {
                page++
            }
        } else if (t is VolunteerActivitiesLiseBean) {
            //活动或者志愿活动
            if (name == "activity") {
                // Both activity kinds return VolunteerActivitiesLiseBean, so name decides which
                // adapter receives the list.
                if (getListReturn(mAdapter as ActivitiesListAdapter, refresh_layout, t, t.data, page)) {
                    page++
                }
            }
            //活动或者志愿活动
            if (name == "volunteer") {
                if (getListReturn(mAdapter as VolunteerActivitiesListAdaper, refresh_layout, t, t.data, page)) {
                    page++
                }
            }
        } else if (t is EssayListBean) {
            if (getListReturn(mAdapter as EssayListAdapter, refresh_layout, t, t.data, page)) {
                page++
            }
        } else if (t is AppointmentTeacherSearchBean) {
            if (getListReturn(mAdapter as AppointmentTeacherListAdapter, refresh_layout, t, t.data, page)) {
                page++
            }
        } else if (t is AppointmentClassListSearchBean) {
            if (getListReturn(mAdapter as AppointmentListClassAdapter, refresh_layout, t, t.data, page)) {
                page++
            }
        } else if (t is AppointmentEquipmentLiseSearchBean) {
            if (getListReturn(mAdapter as AppointmentEquipmentListAdapter, refresh_layout, t, t.data, page)) {
                page++
            }
        }
    }


    // Each supported name gets its own adapter, and the boolean arguments passed to the volunteer,
    // teacher and classroom adapters are kept as they are here.
    private fun initAdapter(): BaseQuickAdapter<*, *>? {
        return when (name) {
            "activity" -> ActivitiesListAdapter()
            "volunteer" -> VolunteerActivitiesListAdaper(true)
            "article" -> EssayListAdapter()
            "teacher_make" -> AppointmentTeacherListAdapter(false)
            "news" -> NewsAdapter()
            "video" -> VideoMinListAdapter()
            "classroom_make" -> AppointmentListClassAdapter(false)
            "equipment_make" -> AppointmentEquipmentListAdapter()
            else -> null
        }
    }

    // Runs the setup in order: name is read first because showEmpty, initAdapter and the layout
    // choice below depend on it.
    override fun init() {
        name = arguments?.getString(ViewPagerAdapter.KEY) ?: ""
        showEmpty(R.mipmap.icon_kong, "请输入搜索内容")
        mAdapter = initAdapter()
        // Only the equipment page uses the overload that takes span count 2. With a null adapter
        // the ?: return ends init before any recycler setup.
        when (name) {
            "equipment_make" -> initRecyclerView(rec_content, mAdapter ?: return, refresh_layout, true, 2)
            else -> initRecyclerView(rec_content, mAdapter ?: return, refresh_layout, true)
        }
    }

    // Same steps as the overload below, except that spanCount is forwarded when the recycler view
    // is configured.
    override fun initRecyclerView(recyclerView: RecyclerView, mAdapter: BaseQuickAdapter<*, *>, refresh_layout: AutoSwipeRefreshLayout, loadMore: Boolean, spanCount: Int) {
        setKongClick()
        initRecyclerView(context, recyclerView, mAdapter, spanCount)
        mAdapter.onItemChildClickListener = this
        if (loadMore) {
            mAdapter.setOnLoadMoreListener(this, recyclerView)
        }
        initRefreshView(refresh_layout)
    }

    // Registers this fragment for item-child clicks and, when loadMore is true, for load-more,
    // which init always requests.
    override fun initRecyclerView(recyclerView: RecyclerView, mAdapter: BaseQuickAdapter<*, *>, refresh_layout: AutoSwipeRefreshLayout, loadMore: Boolean) {
        setKongClick()
        initRecyclerView(context, recyclerView, mAdapter)
        mAdapter.onItemChildClickListener = this
        if (loadMore) {
            mAdapter.setOnLoadMoreListener(this, recyclerView)
        }
        initRefreshView(refresh_layout)
    }

    // An item opens its details screen with the extras its module's own list passes.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Clicks on any other child view end here after the base handling.
        if (view.id != R.id.all_adapter_view) return
        // The item's class picks the screen, and every id is sent as a string. ActivitiesEntity
        // rows from the volunteer page get type "2", and all other activity rows get "1".
        when (val item = adapter.data[position]) {
            is NewsEntity -> startActivity(activity, NewsDetailsWebViewTextActivity::class.java, arrayOf(NewsDetailsWebViewTextActivity.NEWSID), arrayOf("${item.id}"))
            is VideoEntity -> startActivity(activity, VideoDetailsActivity::class.java, arrayOf("id"), arrayOf("${item.id}"))
            is ActivitiesEntity -> startActivity(activity, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf("${item.id}", if (name == "volunteer") "2" else "1"))
            is EssayEntity -> startActivity(activity, EssayDetailsActivity::class.java, arrayOf(EssayDetailsActivity.ID), arrayOf("${item.id}"))
            is AppointmentTeacherEntity -> startActivity(activity, AppointmentTeacherDetailsActivity::class.java, arrayOf("id"), arrayOf("${item.id}"))
            is AppointmentClassEntity -> startActivity(activity, AppointmentClassDetailsActivity::class.java, arrayOf("id"), arrayOf("${item.id}"))
            is AppointmentEquipmentEntity -> startActivity(activity, AppointmentEquipmentDetailsActivity::class.java, arrayOf("id"), arrayOf("${item.id}"))
        }
    }

    // The base handling runs first, and then the saved query is sent at the current page.
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // page is not reset here, so the last query sent is requested at the next page,
        // even if the search box text changed since the first page.
        getData(thisContent)
    }

    override fun refresh() {
        super.refresh()
        // Reads the query from the host activity, so this cast requires the fragment to live in
        // SearchHomeActivity.
        val content = (activity as SearchHomeActivity).my_search_view.txtView?.text.toString()
        // An empty box sends no request and leaves page unchanged, and instead shows the failure
        // text with the "enter search content" message.
        if (content.isNotEmpty()) {
            page = 1
            getData(content)
        } else {
            showFailText(refresh_layout, Throwable("请输入搜索内容"), true)
        }
    }

    // Only acts after the view is ready, because refresh uses the search view and refresh_layout.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isViewInitiated) {
            val content = (activity as SearchHomeActivity).my_search_view.txtView?.text.toString()
            // This avoids repeating a search the page has already run. For example, if "a" was
            // searched on another tab, this page still holds an older thisContent, so showing it
            // searches "a" here, while a page already holding "a" does nothing.
            if (content != thisContent) {
                if (content.isNotEmpty()) {
                    refresh()
                }
            }
        }
    }

    // Handles the broadcast from SearchHomeActivity's search callback.
    override fun rxBusBackLazyloading(data: RxMessageObject) {
        if (data.type == RxMessageConstants.SEARCH_HOME) {
            // Only the visible, initialised page starts auto refresh; hidden pages catch up
            // through setUserVisibleHint when they are shown.
            if (isVisibleToUser && isViewInitiated) {
                refresh_layout.autoRefresh()
            }
        }
    }

    // Builds the Dagger component with the app component and a CommonModule given this fragment,
    // then injects into this fragment.
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_search_home
    }

}
