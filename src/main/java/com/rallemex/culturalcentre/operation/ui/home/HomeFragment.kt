/*
 * Drives the home screen: it asks HomeFragmentPresenter for the home data of the current user and
 * library, then fills a weather line, a banner, a questionnaire notice and one section each for
 * videos, news, activities, heritage items, live streams, volunteer activities, articles and
 * picture items. Each list section follows one pattern: its views are hidden when its list is
 * empty, and its adapter's contents are replaced. Clicks on list items, "more" links and shortcut
 * buttons land in onItemChildClick or onClick, which open the matching screens with ids passed as
 * extras. Picking a library in the branch popup saves its name and id in mPowerHelper and posts
 * LIBRARY_CHANGE on RxBus. When that message arrives in rxBusBackLazyloading, a new refresh
 * reloads the page for the new library id.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.rallemex.culturalcentre.bean.BranchListBean
import com.rallemex.culturalcentre.bean.EssayEntity
import com.rallemex.culturalcentre.bean.HomeBean
import com.rallemex.culturalcentre.bean.LibraryPicturesEntity
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.bean.ModuleConfigurationEntity
import com.rallemex.culturalcentre.bean.NewsEntity
import com.rallemex.culturalcentre.bean.NonHeritageCultureEntity
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.common.empty.EmptyOnPageChangeListener
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.ActivitiesListAdapter
import com.rallemex.culturalcentre.operation.adapter.EssayListAdapter
import com.rallemex.culturalcentre.operation.adapter.LibraryPicturesListAdapter
import com.rallemex.culturalcentre.operation.adapter.NewsAdapter
import com.rallemex.culturalcentre.operation.adapter.NonHeritageCultureAdapter
import com.rallemex.culturalcentre.operation.adapter.VideoListAdapter
import com.rallemex.culturalcentre.operation.adapter.VideoListHorizontalAdapter
import com.rallemex.culturalcentre.operation.adapter.VolunteerActivitiesListAdaper
import com.rallemex.culturalcentre.operation.presenter.HomeFragmentPresenter
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerActivitiesHomeActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayDetailsActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayListActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionHomeActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsDetailsWebViewTextActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameHomeActivity
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireListActivity
import com.rallemex.culturalcentre.operation.ui.search.SearchHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoDetailsActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoSeriesListActivity
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.utils.banner.BannerUtils
import com.rallemex.culturalcentre.view.popwindow.ListSelectPopupWindow
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_home.*

import java.util.ArrayList

/**
 * Serves as the presenter's view, receiving results in getHomeData, getBranchList and fail. It is
 * also the click listener handed to every adapter and to RxViewUtils, so all taps are routed
 * through onItemChildClick and onClick.
 */
class HomeFragment : BaseFragment<HomeFragmentPresenter>(), ViewInterface.HomeFragmentView {

    /**
     * The adapters are created once and kept for the fragment's life. Each refresh clears and
     * refills their data lists instead of building new adapters.
     */
    val videoListAdapter: VideoListAdapter = VideoListAdapter(true)
    val videoListsAdapter: VideoListHorizontalAdapter = VideoListHorizontalAdapter()
    val newsAdapter: NewsAdapter = NewsAdapter()
    val activitiesAdapter: ActivitiesListAdapter = ActivitiesListAdapter()
    val nonheritageCultureAdapter: NonHeritageCultureAdapter = NonHeritageCultureAdapter(true)
    val activititesVolunteerAdapter: VolunteerActivitiesListAdaper = VolunteerActivitiesListAdaper(true)
    val essayAdapter: EssayListAdapter = EssayListAdapter()
    val libraryPicturesAdapter: LibraryPicturesListAdapter = LibraryPicturesListAdapter()
    /**
     * Branch list from the first successful getBranchList; it stays null until then. Once the
     * popup exists, lib_name clicks reuse it without fetching again, so this list is not reloaded.
     */
    var libData: ArrayList<BranchDetailsEntity>? = null
    /**
     * Holds the livevideo block of the latest getHomeData and is overwritten on every refresh.
     */
    var listLive: HomeBean.DataBeanXXX.LivevideoBean? = null

    /**
     * Created lazily by showPopWin. onClick treats null here as "branch list not fetched yet".
     */
    var popopWindow: ListSelectPopupWindow? = null

    override fun fail(code: Int, e: Throwable) {
        // Passes the error to showFailText together with a flag that is true only when the code is
        // 0.
        showFailText(refresh_layout, e, (code == 0))
    }

    override fun getHomeData(t: HomeBean) {
        // Only a bean that passes checkData touches the page. The refresh layout is closed and the
        // content shown before any section is filled.
        if (checkData(t, false)) {
            closeRefreshLayout(refresh_layout)
            showRecContent()
            t.data?.let { bean ->
                bean.recommend?.let {
                    // The search box text is replaced only when recommend is non-empty; otherwise
                    // it keeps whatever it showed before.
                    val isEmpty = it.isNullOrEmpty()
                    if (!isEmpty) {
                        edit_search.text = bean.recommend.toString()
                    }
                }
                initWeatherView(bean)
                initBannerView(bean)
                initQuestionnaireView(bean)
                initVideoView(bean)
                initNewsView(bean)
                initActivitiesView(bean)
                initHeritageView(bean)
                initLiveView(bean)
                initVolunteerActivitiesView(bean)
                initEssayView(bean)
                initLibraryPicturesView(bean)
            }
        }
    }

    private fun initWeatherView(bean: HomeBean.DataBeanXXX) {
        // The weather line's visibility follows whether a weather object came back; its text is
        // the temperature, or null when weather is missing.
        ViewUtils.setGone(bean.weather != null, tv_weather)
        tv_weather.text = bean.weather?.temperature
    }

    private fun initLibraryPicturesView(bean: HomeBean.DataBeanXXX) {
        // Null and empty lists both hide the section. A null list leaves the adapter's previous
        // items in place behind the hidden views, while an empty list replaces them with nothing.
        val isEmpty = bean.culture_elegant.isNullOrEmpty()
        ViewUtils.setGone(!isEmpty, rl_library_pictures, rec_content_library_pictures, tv_library_pictures_more)
        bean.culture_elegant?.let {
            libraryPicturesAdapter.data.clear()
            libraryPicturesAdapter.data += it
            libraryPicturesAdapter.notifyDataSetChanged()
        }
    }

    private fun initEssayView(bean: HomeBean.DataBeanXXX) {
        // Same pattern as the picture items, applied to the article list.
        val isEmpty = bean.article.isNullOrEmpty()
        ViewUtils.setGone(!isEmpty, rl_essay, rec_content_essay, tv_essay_more)
        bean.article?.let {
            essayAdapter.data.clear()
            essayAdapter.data += it
            essayAdapter.notifyDataSetChanged()
        }
    }

    private fun initVolunteerActivitiesView(bean: HomeBean.DataBeanXXX) {
        // Same pattern, applied to the volunteer list and its own adapter.
        val isEmpty = bean.volunteer.isNullOrEmpty()
        ViewUtils.setGone(!isEmpty, rl_activities_volunteer, rec_content_activities_volunteer, tv_activities_more_volunteer)
        bean.volunteer?.let {
            activititesVolunteerAdapter.data.clear()
            activititesVolunteerAdapter.data += it
            activititesVolunteerAdapter.notifyDataSetChanged()
        }
    }

    private fun initLiveView(bean: HomeBean.DataBeanXXX) {
        // The header shows when either list has items. For example, no live streams but two
        // playbacks keeps rl_live and the playback tabs shown while the live tabs hide.
        val noLives = bean.livevideo?.live.isNullOrEmpty() && bean.livevideo?.playback.isNullOrEmpty()
        ViewUtils.setGone(!noLives, rl_live)
        ViewUtils.setGone(!bean.livevideo?.live.isNullOrEmpty(), tab_layout_live, view_pager_live)
        ViewUtils.setGone(!bean.livevideo?.playback.isNullOrEmpty(), tab_layout_live_back, view_pager_live_back)
        listLive = bean.livevideo
        // Tab arguments are "<1 live | 2 playback>#%#<index>"
        val list: ArrayList<FragmentInfo> = arrayListOf()
        // Each live item becomes one tab, titled with its type_name or an empty string. The index
        // in the argument is the item's position in the live list.
        bean.livevideo?.live?.forEachIndexed { index, liveBean ->
            list.add(FragmentInfo(liveBean.type_name ?: "", HomeLiveFragment::class.java, "1#%#$index"))
        }
        // The pager is set up even when the list is empty or null, so an empty list still reaches
        // initViewPager.
        initViewPager(childFragmentManager, view_pager_live, tab_layout_live, list)
        val list2: ArrayList<FragmentInfo> = arrayListOf()
        // Playback tabs are built the same way, with prefix 2 and indexes into the playback list.
        bean.livevideo?.playback?.forEachIndexed { index, liveBean ->
            list2.add(FragmentInfo(liveBean.type_name ?: "", HomeLiveFragment::class.java, "2#%#$index"))
        }
        initViewPager(childFragmentManager, view_pager_live_back, tab_layout_live_back, list2)
    }

    private fun initHeritageView(bean: HomeBean.DataBeanXXX) {
        // Same pattern, applied to the heritage list.
        val isEmpty = bean.heritage.isNullOrEmpty()
        ViewUtils.setGone(!isEmpty, rl_nonheritage_culture, rec_content_nonheritage_culture, tv_nonheritage_culture_more)
        bean.heritage?.let {
            nonheritageCultureAdapter.data.clear()
            nonheritageCultureAdapter.data += it
            nonheritageCultureAdapter.notifyDataSetChanged()
        }
    }

    private fun initActivitiesView(bean: HomeBean.DataBeanXXX) {
        // Same pattern, applied to the activity list.
        val isEmpty = bean.activity.isNullOrEmpty()
        ViewUtils.setGone(!isEmpty, rl_activities, rec_content_activities, tv_activities_more)
        bean.activity?.let {
            activitiesAdapter.data.clear()
            activitiesAdapter.data += it
            activitiesAdapter.notifyDataSetChanged()
        }
    }

    private fun initNewsView(bean: HomeBean.DataBeanXXX) {
        // Same pattern, applied to the news list.
        val isEmpty = bean.news.isNullOrEmpty()
        ViewUtils.setGone(!isEmpty, rl_news, rec_content_news, tv_news_more)
        bean.news?.let {
            newsAdapter.data.clear()
            newsAdapter.data += it
            newsAdapter.notifyDataSetChanged()
        }
    }

    private fun initVideoView(bean: HomeBean.DataBeanXXX) {
        // Null mkvideo, a null list and an empty list all count as "no items" here.
        val hasVideos = !bean.mkvideo?.video.isNullOrEmpty()
        val hasSeries = !bean.mkvideo?.series_list.isNullOrEmpty()
        // The section header and its "more" link need the video list or the series list to be
        // non-empty. Each list's own views follow only that list.
        ViewUtils.setGone(hasVideos || hasSeries, rl_video, tv_video_more)
        ViewUtils.setGone(hasVideos, rec_content_video)
        ViewUtils.setGone(hasSeries, txt_videos, rec_content_videos, tv_video_more_series)
        bean.mkvideo?.video?.let {
            videoListAdapter.data.clear()
            videoListAdapter.data += it
            videoListAdapter.notifyDataSetChanged()
        }
        bean.mkvideo?.series_list?.let {
            videoListsAdapter.data.clear()
            videoListsAdapter.data += it
            videoListsAdapter.notifyDataSetChanged()
        }
        // The series "more" link is wired only when series exist. It opens VideoSeriesListActivity
        // with the id of the first series in the bean from the refresh that registered it.
        if (!bean.mkvideo?.series_list.isNullOrEmpty()) {
            RxViewUtils.throttleFirstClick(tv_video_more_series, object : RxViewUtils.RxViewOnClickListener {
                override fun onClick(view: View) {
                    startActivity(mContext, VideoSeriesListActivity::class.java, arrayOf("id"), arrayOf("${bean.mkvideo?.series_list?.get(0)?.id}"))
                }
            })
        }
    }

    private fun initQuestionnaireView(bean: HomeBean.DataBeanXXX) {
        // The notice shows only for a non-null, non-zero survey count, but its text is set with
        // that count either way.
        ViewUtils.setGone(bean.survey != null && bean.survey != 0, rl_wenquandiaocha)
        tv_wenquandiaocha.text = "叮—！您有${bean.survey}份调查问卷"
        RxViewUtils.throttleFirstClick(rl_wenquandiaocha, object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                // The questionnaire list opens only when mUserHelper.isLoginOrPerfection returns
                // true for this context.
                if (mUserHelper.isLoginOrPerfection(mContext)) {
                    startActivity(mContext, QuestionnaireListActivity::class.java)
                }
            }
        })
    }

    private fun initBannerView(bean: HomeBean.DataBeanXXX) {
        // A null or empty banner list disables rl_banner instead of hiding it. BannerUtils is
        // still called, with an empty entity list.
        ViewUtils.isEnabled(!bean.banner.isNullOrEmpty(), rl_banner)
        val listEntity: MutableList<BannerEntity> = arrayListOf()
        bean.banner?.forEach {
            val other_id = it.other_id
            // A missing other_id becomes id 0, and a missing name or image becomes an empty
            // string. node and link are passed through unchanged.
            listEntity.add(BannerEntity(other_id?.toInt() ?: 0, (it.name
                    ?: ""), it.img ?: "", it.node, it.link))
        }
        BannerUtils.startActivity(activity, banner, listEntity, true, 15f, true, object : CallBackAny {
            override fun back(any: Any?) {
                when (any) {
                    is BannerEntity -> {
                        // node picks the target. Node 1 opens link in WebViewActivity when it is
                        // non-empty. Node 2 opens news details with the banner id. Node 3 opens
                        // activity details with type "1". Any other node does nothing.
                        when (any.node) {
                            1 -> {
                                if (!any.link.isNullOrEmpty()) {
                                    WebViewActivity.startActivity(activity, any.link, null)
                                }
                            }
                            2 -> {
                                startActivity(mContext, NewsDetailsWebViewTextActivity::class.java, arrayOf("newsId"), arrayOf("${any.id}"))
                            }
                            3 -> {
                                startActivity(mContext, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf("${any.id}", "1"))
                            }
                        }
                    }
                }
            }
        })
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds a Dagger component with this fragment handed to CommonModule, then injects into
        // this fragment.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun init() {
        // Set-up runs in a fixed order, and the first load is requested only after the pagers,
        // titles, lists and refresh layout are ready. The library name shown comes from
        // mPowerHelper as it stands at this point.
        initStatusBar(activity, top_view)
        initViewpager()
        initTuijianView()
        initViewTitle()
        initRecyclerView()
        tv_lib_name.text = mPowerHelper.libraryName
        initRefreshView(refresh_layout)
        setKongClick()
        // Called after initRefreshView, so the refresh layout is configured before the first load
        // is triggered.
        refresh_layout.autoRefresh()
        // All of these views share this fragment as their throttled listener, and onClick
        // dispatches on their view ids.
        RxViewUtils.throttleFirstClick(this, tv_video_more, tv_activities_more, tv_news_more, tv_nonheritage_culture_more, tv_live_more, tv_essay_more, tv_library_pictures_more,
                lib_name, my_search_view, tv_activities_more_volunteer, iv_activities)
    }

    /**
     * Each list gets its layout and adapter, nested scrolling is turned off on its RecyclerView,
     * and item child clicks go to onItemChildClick. Only the series list is horizontal.
     */
    private fun initRecyclerView() {
        initRecyclerView(activity, rec_content_video, videoListAdapter)
        rec_content_video.isNestedScrollingEnabled = false
        videoListAdapter.setOnItemChildClickListener(this)
        initRecyclerViewHorizontal(activity, rec_content_videos, videoListsAdapter)
        rec_content_videos.isNestedScrollingEnabled = false
        videoListsAdapter.setOnItemChildClickListener(this)

        initRecyclerView(activity, rec_content_news, newsAdapter)
        rec_content_news.isNestedScrollingEnabled = false
        newsAdapter.setOnItemChildClickListener(this)

        initRecyclerView(activity, rec_content_activities, activitiesAdapter)
        rec_content_activities.isNestedScrollingEnabled = false
        activitiesAdapter.setOnItemChildClickListener(this)

        initRecyclerView(activity, rec_content_nonheritage_culture, nonheritageCultureAdapter)
        rec_content_nonheritage_culture.isNestedScrollingEnabled = false
        nonheritageCultureAdapter.setOnItemChildClickListener(this)

        initRecyclerView(activity, rec_content_activities_volunteer, activititesVolunteerAdapter)
        rec_content_activities_volunteer.isNestedScrollingEnabled = false
        activititesVolunteerAdapter.setOnItemChildClickListener(this)

        initRecyclerView(activity, rec_content_essay, essayAdapter)
        rec_content_essay.isNestedScrollingEnabled = false
        essayAdapter.setOnItemChildClickListener(this)

        initRecyclerView(activity, rec_content_library_pictures, libraryPicturesAdapter)
        rec_content_library_pictures.isNestedScrollingEnabled = false
        libraryPicturesAdapter.setOnItemChildClickListener(this)
    }

    private fun initViewTitle() {
        // Titles come from upButton followed by belowButton. If a name appears in both, the later
        // entry's describe is the one that stays.
        val listEntity: MutableList<ModuleConfigurationEntity> = arrayListOf()
        mPowerHelper.upButton?.forEach {
            listEntity.add(it)
        }
        mPowerHelper.belowButton?.forEach {
            listEntity.add(it)
        }
        listEntity.forEach {
            // The match is on the module name; names not listed here are ignored, and their titles
            // keep the layout's text.
            when (it.name) {
                "mkvideo" -> {
                    txt_video.text = it.describe
                }
                "news" -> {
                    txt_news.text = it.describe
                }
                "activity" -> {
                    txt_activities.text = it.describe
                }
                "heritage" -> {
                    // The heritage describe is written into two views, the section title and
                    // txt_fy.
                    txt_nonheritage_culture.text = it.describe
                    txt_fy.text = it.describe
                }
                "livevideo" -> {
                    txt_live.text = it.describe
                }
                "volunteer" -> {
                    txt_activities_volunteer.text = it.describe
                }
                "article" -> {
                    txt_essay.text = it.describe
                }
                "culture_elegant" -> {
                    txt_library_pictures.text = it.describe
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The branch is chosen by the adapter's class, and the item at position is cast to that
        // adapter's entity type.
        super.onItemChildClick(adapter, view, position)
        if (adapter is VideoListAdapter || adapter is VideoListHorizontalAdapter) {
            val mutableList = adapter.data[position] as VideoEntity
            // For videos the tapped child matters: all_adapter_view opens details by id, load_more
            // opens the video home filtered by the item's type_id, and other child ids do nothing.
            if (view.id == R.id.all_adapter_view) {
                startActivity(activity, VideoDetailsActivity::class.java, arrayOf("id"), arrayOf("${mutableList.id}"))
            } else if (view.id == R.id.load_more) {
                startActivity(activity, VideoHomeActivity::class.java, arrayOf("type_id"), arrayOf("${mutableList.type_id}"))
            }
        } else if (adapter is NewsAdapter) {
            // All other adapters open their details screen whichever child view was tapped.
            val mutableList = adapter.data[position] as NewsEntity
            startActivity(mContext, NewsDetailsWebViewTextActivity::class.java, arrayOf("newsId"), arrayOf("${mutableList.id}"))
        } else if (adapter is ActivitiesListAdapter) {
            val mutableList = adapter.data[position] as ActivitiesEntity
            startActivity(mContext, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf("${mutableList.id}", "1"))
        } else if (adapter is NonHeritageCultureAdapter) {
            val mutableList = adapter.data[position] as NonHeritageCultureEntity
            startActivity(mContext, NonHeritageCultureDetailsActivity::class.java, arrayOf("id"), arrayOf("${mutableList.id}"))
        } else if (adapter is VolunteerActivitiesListAdaper) {
            val mutableList = adapter.data[position] as ActivitiesEntity
            // Volunteer items open the same details screen as ordinary activities, but with type
            // "2" instead of "1".
            startActivity(mContext, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf("${mutableList.id}", "2"))
        } else if (adapter is EssayListAdapter) {
            val mutableList = adapter.data[position] as EssayEntity
            startActivity(mContext, EssayDetailsActivity::class.java, arrayOf("id"), arrayOf("${mutableList.id}"))
        } else if (adapter is LibraryPicturesListAdapter) {
            val mutableList = adapter.data[position] as LibraryPicturesEntity
            startActivity(mContext, LibraryPicturesDetailsActivity::class.java, arrayOf("id"), arrayOf("${mutableList.id}"))
        }
    }

    private fun initTuijianView() {
        // Missing module names are added as empty strings, so they never match the checks below.
        val listName: MutableList<String> = arrayListOf()
        mPowerHelper.upButton?.forEach {
            listName.add(it.name ?: "")
        }
        mPowerHelper.belowButton?.forEach {
            listName.add(it.name ?: "")
        }
        // The recommend block shows only if exhibition, heritage, volunteer and online all appear
        // across upButton and belowButton; if any one is missing, the whole block is affected.
        val allRecommendModules = listName.contains("exhibition") && listName.contains("heritage") && listName.contains("volunteer") && listName.contains("online")
        ViewUtils.setGone(allRecommendModules, cl_tuijian)
        // These four shortcut views are routed to onClick through throttled clicks.
        arrayOf(iv_online, iv_fy, tv_zyz, tv_online_game).forEach {
            RxViewUtils.throttleFirstClick(this, it)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Dispatches on view id. Volunteer appears twice: both tv_activities_more_volunteer and
        // tv_zyz open the volunteer home.
        when (view.id) {
            R.id.my_search_view -> {
                startActivity(mContext, SearchHomeActivity::class.java)
            }
            R.id.tv_activities_more_volunteer -> {
                startActivity(activity, VolunteerActivitiesHomeActivity::class.java)
            }
            R.id.iv_online -> {
                startActivity(activity, ExhibitionHomeActivity::class.java)
            }
            R.id.iv_fy -> {
                startActivity(activity, NonHeritageCultureActivity::class.java)
            }
            R.id.tv_zyz -> {
                startActivity(activity, VolunteerActivitiesHomeActivity::class.java)
            }
            R.id.tv_online_game -> {
                startActivity(activity, OnlineGameHomeActivity::class.java)
            }
            R.id.tv_news_more -> {
                startActivity(activity, NewsHomeActivity::class.java)
            }
            R.id.tv_video_more -> {
                startActivity(activity, VideoHomeActivity::class.java)
            }
            R.id.tv_nonheritage_culture_more -> {
                startActivity(activity, NonHeritageCultureActivity::class.java)
            }
            R.id.tv_live_more -> {
                startActivity(activity, LiveHomeActivity::class.java)
            }
            R.id.tv_essay_more -> {
                startActivity(activity, EssayListActivity::class.java)
            }
            R.id.tv_library_pictures_more -> {
                startActivity(activity, LibraryPicturesActivity::class.java)
            }
            R.id.lib_name -> {
                // The first tap fetches branches, and getBranchList then shows the popup. Later
                // taps show the existing popup with libData from that first fetch.
                if (popopWindow == null) {
                    mPresenter.getBranchList()
                } else {
                    showPopWin()
                }
            }
            // Switches tabs in the host instead of opening a screen, which requires the fragment
            // to be hosted by MainActivity.
            R.id.tv_activities_more, R.id.iv_activities -> {
                (activity as MainActivity).setViewPagerPosition("activity")
            }
        }
    }

    override fun getBranchList(t: BranchListBean) {
        // When checkData passes but the list is null or empty, an error toast is shown and no
        // popup is created, so the next tap fetches again.
        if (checkData(t, false)) {
            val listData = t.data
            if (listData.isNullOrEmpty()) {
                RxToast.error("场馆信息获取失败")
            } else {
                t.data?.let {
                    libData = it as ArrayList<BranchDetailsEntity>?
                    showPopWin()
                }
            }
        }
    }

    /**
     * A LIBRARY_CHANGE message, such as the one posted by the popup's callback, starts a refresh,
     * which calls getHomeData with the new libraryId.
     */
    override fun rxBusBackLazyloading(data: RxMessageObject) {
        if (data.type == RxMessageConstants.LIBRARY_CHANGE) {
            refresh_layout.autoRefresh()
        }
    }

    /**
     * Builds the popup once and rebuilds its entries on every call, so the checked entry follows
     * the libraryId stored at that moment.
     */
    private fun showPopWin() {
        if (popopWindow == null) {
            popopWindow = ListSelectPopupWindow(activity, lib_name, object : CallBackInt {
                override fun back(bean: Int?) {
                    // The name defaults to the same label as the id-0 entry. It changes only when
                    // a branch in libData has the chosen id, so picking entry 0 keeps the default.
                    var name = "全部"
                    libData?.forEach {
                        if (bean != null && it.id == bean) {
                            name = it.name ?: ""
                        }
                    }
                    val fun_id = bean.toString()
                    tv_lib_name.text = name
                    mPowerHelper.libraryName = name
                    mPowerHelper.libraryId = fun_id
                    // The name and id are stored before the message is posted, so the refresh it
                    // triggers already reads the new libraryId.
                    RxBus.getDefault().post(RxMessageConstants.LIBRARY_CHANGE)
                }
            })
        }
        val listP: ArrayList<ListSelectPopupEntity> = arrayListOf()
        // The first entry, with id 0, is checked when libraryId is "0". Each branch is checked
        // when its id, turned into a string, equals libraryId.
        listP.add(ListSelectPopupEntity(0, "全部", "0" == mPowerHelper.libraryId))
        libData?.forEach {
            val id = it.id
            listP.add(ListSelectPopupEntity(id, it.name
                    ?: "", mPowerHelper.libraryId == it.id.toString()))
        }

        popopWindow?.notifyDataSetChanged(listP)
        popopWindow?.show()
    }

    override fun refresh() {
        // Requests home data for the current user and library. Because the library id is read at
        // call time, refreshing after a popup selection loads the new library.
        super.refresh()
        mPresenter.getHomeData(mUserHelper.userId, mPowerHelper.libraryId)
    }

    private fun initViewpager() {
        // Pages of shortcut buttons come from upButton only. With no buttons, an error toast is
        // shown and the pager gets no adapter and no page listener.
        val listType = mPowerHelper.upButton
        if (listType.isNullOrEmpty()) {
            RxToast.error("未获取到模板信息，请联系管理员")
            return
        }
        // Four buttons per page, each page gets "name|describe" entries joined by "#%#"
        val list: MutableList<FragmentInfo> = arrayListOf()
        // Ceiling division of the button count by 4. For example, 9 buttons give (9-1)/4+1 = 3
        // pages holding indexes 0-3, 4-7 and 8, and 4 buttons give 3/4+1 = 1 page.
        val size = (listType.size - 1) / 4 + 1
        for (i in 0 until size) {
            var fun_id = ""
            listType.forEachIndexed { index, entity ->
                if (i * 4 <= index && (i + 1) * 4 > index) {
                    fun_id += "${entity.name}|${entity.describe}#%#"
                }
            }
            // Drops the separator after the last entry. For example, "a|A#%#b|B#%#" becomes
            // "a|A#%#b|B".
            if (fun_id.endsWith("#%#")) {
                fun_id = fun_id.subSequence(0, fun_id.length - 3).toString()
            }
            list.add(FragmentInfo(ButtonFragment::class.java, fun_id))
        }
        val adapter = ViewPagerAdapter(childFragmentManager, list)
        // The limit equals the page count, so every button page stays alive while the user swipes.
        view_pager.offscreenPageLimit = adapter.count
        view_pager.adapter = adapter
        // view_pager_scroll is told the page count and then mirrors the pager's scroll offset and
        // selected page through the listener below.
        view_pager_scroll.totalposition = list.size
        view_pager.addOnPageChangeListener(object : EmptyOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                view_pager_scroll.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                view_pager_scroll.onPageSelected(position)
            }
        })
    }
}
