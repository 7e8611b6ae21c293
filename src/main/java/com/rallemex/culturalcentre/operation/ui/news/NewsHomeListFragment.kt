/*
 * Pages through the news of one type. refresh resets page to 1 and requests it,
 * onLoadMoreRequested requests the current page, and newsList passes each result to getListReturn
 * along with the adapter and refresh layout. page is the shared counter and goes up only when
 * getListReturn returns true, so a rejected load asks for the same page again next time. On the
 * first page, the result's banner list also decides whether the banner area is shown and what its
 * taps open. Taps on a row open the details screen or the picture viewer.
 */
package com.rallemex.culturalcentre.operation.ui.news

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.NewsEntity
import com.rallemex.culturalcentre.bean.NewsListBannerBean
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.NewsAdapter
import com.rallemex.culturalcentre.operation.presenter.NewsHomeListPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil
import com.rallemex.culturalcentre.utils.banner.BannerUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.Banner

class NewsHomeListFragment : BaseFragment<NewsHomeListPresenter>()
        , ViewInterface.NewsHomeListFragmentView {

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

    /**
     * Read from the fragment arguments in init; refresh and load-more both need it set first.
     */
    lateinit var typeId: String
    /**
     * Number of the next page to request. Example: refresh asks for 1, and a good result moves it
     * to 2; load-more then asks for 2 and, on success, moves it to 3.
     */
    var page = 1

    override fun refresh() {
        super.refresh()
        page = 1
        mPresenter.newsList(typeId, mPowerHelper.libraryId, page)
    }

    override fun newsList(t: NewsListBannerBean) {
        // mAdapter and the response are cast to the types getListReturn expects, and the null
        // entries in the list are dropped first.
        if (getListReturn(mAdapter as BaseQuickAdapter<NewsEntity, *>, view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout) as SwipeRefreshLayout, t as CommonData, t.data?.data?.filterNotNull(), page)) {
            if (page == 1) {
                // The banner is set up only once, while it is still hidden
                if (view!!.findViewById<ConstraintLayout>(R.id.rl_banner).visibility == View.GONE) {
                    // isNullOrEmpty covers a missing data object, a missing banner list and an
                    // empty one.
                    if (t.data?.banner.isNullOrEmpty()) {
                        view!!.findViewById<ConstraintLayout>(R.id.rl_banner).visibility = View.GONE
                    } else {
                        view!!.findViewById<ConstraintLayout>(R.id.rl_banner).visibility = View.VISIBLE
                        // Null banner entries are dropped. A tapped entry comes back through the
                        // callback, and its id opens the details screen under NEWSID.
                        BannerUtils.startActivity(context, view!!.findViewById<Banner>(R.id.banner), t.data!!.banner!!.filterNotNull(), true, 0.0f, false, object : CallBackAny {

                            override fun back(data: Any?) {
                                // Callback data of any other type is ignored.
                                if (data is BannerEntity) {
                                    startActivity(activity as Context, NewsDetailsWebViewTextActivity::class.java, arrayOf(NewsDetailsWebViewTextActivity.NEWSID), arrayOf(data.id.toString()))
                                }
                            }
                        })
                    }
                }
            }
            page++
        } else if (page == 1) {
            // Hiding the banner after a rejected first page lets the next refresh set it up again,
            // because setup only happens while it is GONE.
            view!!.findViewById<ConstraintLayout>(R.id.rl_banner).visibility = View.GONE
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // Failures are shown inside the fragment's refresh layout, not across the whole screen.
        showFailText(view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), e, code == 0)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // page was already advanced by the last good result, so it names the next page, not the
        // one already shown.
        mPresenter.newsList(typeId, mPowerHelper.libraryId, page)
    }

    override fun init() {
        // With no arguments, typeId is empty and is still sent with every request.
        typeId = arguments?.getString(ViewPagerAdapter.KEY) ?: ""
        initRecyclerView(view!!.findViewById(R.id.rec_content), mAdapter as BaseQuickAdapter<NewsEntity, BaseViewHolder>, view!!.findViewById(R.id.refresh_layout), true)
        SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil.setBar(view!!.findViewById(R.id.bar_layout), view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout) as SwipeRefreshLayout, view!!.findViewById(R.id.rec_content))
    }


    /**
     * Created with the fragment and bound to the list in init; other methods cast it to
     * BaseQuickAdapter over NewsEntity.
     */
    var mAdapter: NewsAdapter = NewsAdapter()


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // position indexes mAdapter.data directly, not the adapter passed in.
        val bean = mAdapter.data[position] as NewsEntity
        if (view.id == R.id.all_adapter_view) {
            startActivity(activity as Context, NewsDetailsWebViewTextActivity::class.java, arrayOf(NewsDetailsWebViewTextActivity.NEWSID), arrayOf(bean.id.toString()))
        } else if (view.id == com.rallemex.culturalcentreofnanming.R.id.image_view) {
            // The picture viewer opens at index 0 with the item's img list, cast to
            // ArrayList<String>.
            BigPictureActivity.startActivity(mContext, 0, bean.img as ArrayList<String>)
        }
    }

    override fun setLayoutId(): Int = R.layout.fragment_news_list

}
