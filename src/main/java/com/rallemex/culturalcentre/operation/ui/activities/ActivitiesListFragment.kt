/*
 * Shows a paged list of activities with a banner above the first page, filtered by state,
 * headcount and age. The filter options load lazily. The first click on a filter asks the
 * presenter for them with a code, and `activitiesType` caches the result in `typeBean` before
 * opening the matching popup. Picking a value stores it in `condition`, `number` or `age`, calls
 * `refresh` to restart at page 1, and calls `upPoint` to show marker dots for active filters.
 * `getData` sends the filters and `page` to the presenter, and `activityList` advances `page`
 * after each accepted load.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.ActivitiesListBean
import com.rallemex.culturalcentre.bean.ActivitiesTypeBean
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.bean.ListAllSelectPopupEntity
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.ActivitiesListAdapter
import com.rallemex.culturalcentre.operation.presenter.ActivitiesListFragmentPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.utils.banner.BannerUtils
import com.rallemex.culturalcentre.view.dialog.InputNumberActivitiesDialog
import com.rallemex.culturalcentre.view.popwindow.ListAllSelectPopupWindow
import com.rallemex.culturalcentre.view.popwindow.ListSelectPopupWindow
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_activities_list.*

class ActivitiesListFragment : BaseFragment<ActivitiesListFragmentPresenter>(), ViewInterface.ActivitiesListFragmentView {
    override fun setLayoutId(): Int {
        return R.layout.fragment_activities_list
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build().inject(this)
    }

    // Starts at 1, is set back to 1 by `refresh`, and only grows after `getListReturn` accepts a
    // page.
    var page = 1
    lateinit var objects: String
    val mAdapter = ActivitiesListAdapter()
    override fun init() {
        // Falls back to an empty string when the argument is absent, so `objects` is always
        // initialised before `getData` reads it.
        objects = arguments?.getString(ViewPagerAdapter.KEY) ?: ""
        initRecyclerView(rec_content, mAdapter, refresh_layout, true)
        // Clicks on these four views are throttled and then routed to `onClick`.
        RxViewUtils.throttleFirstClick(this, tv_state, tv_number, tv_age, image_selec)
        SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil.setBar(bar_layout, refresh_layout, rec_content)
    }

    // A join or library-change message reloads the list from page 1 with the current filters.
    override fun rxBusBackLazyloading(data: RxMessageObject) {
        when (data.type) {
            RxMessageConstants.ACTIVITIES_JOIN, RxMessageConstants.LIBRARY_CHANGE -> refresh()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            //状态
            R.id.tv_state -> {
                // A null `typeBean` means the options are not loaded yet. Code 2 makes
                // `activitiesType` open the state popup once they arrive.
                if (typeBean == null) {
                    mPresenter.activitiesType(2)
                } else {
                    showStatePop()
                }
            }
            R.id.tv_number -> {
                if (typeBean == null) {
                    mPresenter.activitiesType(1)
                } else {
                    showNumberPop()
                }
            }
            R.id.image_selec -> {
                if (typeBean == null) {
                    mPresenter.activitiesType(3)
                } else {
                    showAllPopwin()
                }
            }
            R.id.tv_age -> {
                // A null result from the dialog becomes 0, which means no age filter. Cancelling
                // also clears `age` to 0, then reloads and updates the markers.
                InputNumberActivitiesDialog(activity, CallBackInt {
                    age = it ?: 0
                    refresh()
                    upPoint()
                }).apply {
                    cancelLister = CallBack { age = 0;refresh();upPoint() }
                    // Inside `apply` the receiver is the dialog, so the fragment's `tv_age` is
                    // reached through the qualified this.
                    setOnDismissListener { setSelectButton(this@ActivitiesListFragment.tv_age, false) }
                }.show()
                setSelectButton(tv_age, true)
            }
        }
    }


    var typeBean: ActivitiesTypeBean? = null

    var statePop: ListSelectPopupWindow? = null
    // 0 means no state filter, and `upPoint` hides the state marker in that case.
    var condition = 0
    private fun showStatePop() {

        // The popup is built once and reused. Its callback ignores a null pick, and otherwise
        // stores the id and reloads.
        if (statePop == null) {
            statePop = ListSelectPopupWindow(activity, view_0, CallBackInt {
                if (it != null) {
                    condition = it
                    refresh()
                    upPoint()
                }
            }).apply {
                setOnDismissListener { setSelectButton(tv_state, false) }
            }
        }
        // The list is rebuilt on every show so the current choice is checked. For example, with
        // `condition` 3 only the entry with id 3 is marked.
        val list = arrayListOf<ListSelectPopupEntity>()
        typeBean?.data?.condition?.forEach {
            list.add(ListSelectPopupEntity(it.id, it.name ?: "", condition == it.id))
        }

        statePop?.notifyDataSetChanged(list)
        statePop?.show()
        setSelectButton(tv_state, true)
    }

    // True gives the highlighted background with the up icon, and false restores the plain
    // background with the down icon.
    fun setSelectButton(text: TextView, z: Boolean) {
        if (z) {
            text.setBackgroundResource(R.drawable.shape_radius_max_color_f9f0)
            ViewUtils.setTextViewDawable(activity, text, R.mipmap.icon_yellow_top, 2)
        } else {
            text.setBackgroundResource(R.drawable.shape_radius_max_color_f5)
            ViewUtils.setTextViewDawable(activity, text, R.mipmap.icon_down, 2)
        }
    }


    var number = 0
    var numberPop: ListSelectPopupWindow? = null
    private fun showNumberPop() {
        if (numberPop == null) {
            numberPop = ListSelectPopupWindow(activity, view_0, CallBackInt {
                if (it != null) {
                    number = it
                    refresh()
                    upPoint()
                }
            }).apply {
                setOnDismissListener { setSelectButton(tv_number, false) }
            }
        }
        val list = arrayListOf<ListSelectPopupEntity>()
        typeBean?.data?.number?.forEach {
            list.add(ListSelectPopupEntity(it.id, it.name ?: "", number == it.id))
        }
        numberPop?.notifyDataSetChanged(list)
        numberPop?.show()

        setSelectButton(tv_number, true)

    }

    override fun fail(code: Int, e: Throwable) {
        // Passes whether the error code is 0 as the last flag to `showFailText`.
        showFailText(refresh_layout, e, code == 0)
    }

    var allPopWin: ListAllSelectPopupWindow? = null
    private fun showAllPopwin() {
        if (allPopWin == null) {
            allPopWin = ListAllSelectPopupWindow(activity, view_0, CallBackAny {
                // The callback expects a list holding the state id at index 0 and the headcount id
                // at index 1. Other result types are ignored.
                if (it is ArrayList<*>) {
                    condition = it[0] as Int
                    number = it[1] as Int
                    refresh()
                    upPoint()
                }
            }).apply {
                setOnDismissListener { image_selec.setImageResource(R.mipmap.icon_selec_no) }
            }
        }

        val list = arrayListOf<ListAllSelectPopupEntity>()
        // Title rows use id 0. The last argument is 1 for the state group and 0 for the headcount
        // group, and content rows carry their group's value.
        list.add(ListAllSelectPopupEntity(0, "状态", false, "title", 1))
        typeBean?.data?.condition?.forEach {
            list.add(ListAllSelectPopupEntity(it.id, it.name ?: "", condition == it.id, "content", 1))
        }
        list.add(ListAllSelectPopupEntity(0, "人数", false, "title", 0))
        typeBean?.data?.number?.forEach {
            list.add(ListAllSelectPopupEntity(it.id, it.name ?: "", number == it.id, "content", 0))
        }
        // Unlike the other two popups, this one is shown before its list is filled.
        allPopWin?.show()
        allPopWin?.notifyDataSetChanged(list)

        image_selec.setImageResource(R.mipmap.icon_selec_yes)
    }

    override fun activitiesType(t: ActivitiesTypeBean, code: Int) {
        // If `checkData` rejects the response, `typeBean` stays null, so the next click fetches
        // the options again.
        if (checkData(t, false)) {
            typeBean = t
            when (code) {
                1 -> showNumberPop()
                2 -> showStatePop()
                3 -> showAllPopwin()
            }
        }
    }

    override fun activityList(t: ActivitiesListBean) {
        // The banner is decided only on the first page. It shows when the code is 200 and the
        // banner list is non-empty, and otherwise the banner and its related views are hidden.
        if (page == 1) {
            //轮播图

            if (t.code == 200 && t.data?.banner?.isNotEmpty() == true) {
                ViewUtils.setGone(true, banner, views)
                BannerUtils.startActivity(mContext, banner, t.data?.banner!!, true, 0f, true, CallBackAny {
                    if (it is BannerEntity) {
                        // A banner tap opens the details screen with the banner id and type "1",
                        // the same type a list item uses.
                        startActivity(activity, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf(it.id.toString(), 1.toString()))
                    }
                })
            } else {
                ViewUtils.setGone(false, banner, views, views_1)
            }

        }

        // `page` advances only when `getListReturn` accepts the result, so a failed load retries
        // the same page.
        if (getListReturn(mAdapter, refresh_layout, t, t.data?.data, page)) {
            page++
        }
    }

    private fun upPoint() {
        // Each marker is visible exactly when its filter is non-zero.
        ViewUtils.setGone(condition != 0, view_tv_area)
        ViewUtils.setGone(number != 0, view_tv_type)
        ViewUtils.setGone(age != 0, view_tv_age)
    }

    var age = 0

    override fun refresh() {
        super.refresh()
        // Resetting to 1 before `getData` requests the first page again, so the banner is
        // re-evaluated.
        page = 1
        getData()

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // `position` indexes the adapter's current data, which is cast to `ActivitiesEntity`.
        val entity = mAdapter.data[position] as ActivitiesEntity
        startActivity(mContext, ActivitiesDetailsActivity::class.java, arrayOf("id", "type"), arrayOf(entity.id.toString(), 1.toString()))
    }

    private fun getData() {
        // Reads the current filter fields on every call, so paging keeps the active filters.
        mPresenter.activityList(objects, mPowerHelper.libraryId, condition, number, age, page)
    }

    // Requests the page that `activityList` already advanced to after the previous load.
    override fun onLoadMoreRequested() {
        getData()
    }


}
