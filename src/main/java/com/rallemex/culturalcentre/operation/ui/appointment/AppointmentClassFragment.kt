/*
 * Shows a paged list of bookable classrooms that can be filtered by area bracket and by class
 * type. Clicks on the area button, the type button and the filter icon open popups that write into
 * the shared `area` and `typeId` fields. Each change calls `refresh`, which requests page 1 from
 * the presenter. `classroomList` then fills the banner and appends rows, advancing `page` for
 * load-more. Type options are fetched lazily through `getMakeType`, and the response is cached in
 * `typeBean` before the matching popup opens.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.AppointmentClassListBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherOrClassTypeBean
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.bean.ListAllSelectPopupEntity
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.AppointmentListClassAdapter
import com.rallemex.culturalcentre.operation.presenter.AppointmentListClassPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.utils.banner.BannerUtils
import com.rallemex.culturalcentre.view.popwindow.ListAllSelectPopupWindow
import com.rallemex.culturalcentre.view.popwindow.ListSelectPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragment_appointment_class.*

class AppointmentClassFragment : BaseFragment<AppointmentListClassPresenter>(), ViewInterface.AppointmentClassFragmentView {

    // Selected class type id, where 0 means no type filter. The type popup and the combined popup
    // both write it, and every list request sends it.
    var typeId = 0
    // Selected area bracket id from 0 to 3, where 0 is the default. Both popups write this same
    // field, so each one shows the other's choice as checked.
    var area = 0
    var libraryId: String? = null
    // Next page number to request. `refresh` resets it to 1, and it only advances after
    // `classroomList` accepts a page, so `onLoadMoreRequested` asks for the page that follows the
    // last one loaded.
    var page = 1
    var mAdapter: AppointmentListClassAdapter = AppointmentListClassAdapter(false)
    // The popups are created on first use and then reused, so each one's callback and dismiss
    // listener are attached only once.
    var areaPopwin: ListSelectPopupWindow? = null
    var typePopwin: ListSelectPopupWindow? = null
    var allPopWin: ListAllSelectPopupWindow? = null
    // Cached type list, null until the first accepted `getMakeType` response. While it is null,
    // clicks on the type button or the filter icon go to the network instead of opening a popup.
    var typeBean: AppointmentTeacherOrClassTypeBean.DataBean? = null

    override fun init() {
        initRecyclerView(rec_content, mAdapter, refresh_layout, true)
        // Throttled clicks on these three views reach `onClick`.
        RxViewUtils.throttleFirstClick(this, tv_area, tv_type, image_selec)
        SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil.setBar(bar_layout, refresh_layout, rec_content)
    }

    // Switches a filter button between its highlighted look and its normal look. Passing true sets
    // the up icon, passing false sets the down icon. The popup dismiss listeners call it with
    // false, so the button reverts however the popup closes.
    fun setSelectButton(tv: TextView, bool: Boolean) {
        if (bool) {
            tv.setBackgroundResource(R.drawable.shape_radius_max_color_f9f0)
            ViewUtils.setTextViewDawable(activity, tv, R.mipmap.icon_yellow_top, 2)
        } else {
            tv.setBackgroundResource(R.drawable.shape_radius_max_color_f5)
            ViewUtils.setTextViewDawable(activity, tv, R.mipmap.icon_down, 2)
        }
    }

    // Reloads when the library changes, because list requests read `mPowerHelper.libraryId`.
    override fun rxBusBackLazyloading(rxMessageObject: RxMessageObject) {
        if (rxMessageObject.type == RxMessageConstants.LIBRARY_CHANGE) {
            refresh()
        }
    }

    // Shows a marker beside a filter button whenever that filter is not the default. For example,
    // area 2 with typeId 0 shows only the area marker.
    private fun upPoint() {
        if (area == 0) {
            view_tv_area.visibility = View.GONE
        } else {
            view_tv_area.visibility = View.VISIBLE
        }
        if (typeId == 0) {
            view_tv_type.visibility = View.GONE
        } else {
            view_tv_type.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            tv_area -> {
                if (areaPopwin == null) {
                    // A null selection is ignored. Otherwise the chosen id becomes `area`, the
                    // list reloads from page 1 and the markers update.
                    areaPopwin = ListSelectPopupWindow(activity, view_0, CallBackInt { t ->
                        t?.let {
                            area = it
                            refresh()
                            upPoint()
                        }
                    })
                    areaPopwin?.setOnDismissListener(PopupWindow.OnDismissListener { setSelectButton(tv_area, false) })
                }
                // The options are rebuilt on every show so that the checked flag follows the
                // current `area`, which the combined popup may have changed.
                val list = ArrayList<ListSelectPopupEntity>()
                list.add(ListSelectPopupEntity(0, "全部（默认）", area == 0))
                list.add(ListSelectPopupEntity(1, "0~50㎡", area == 1))
                list.add(ListSelectPopupEntity(2, "51~100㎡", area == 2))
                list.add(ListSelectPopupEntity(3, "101㎡以上", area == 3))
                areaPopwin?.notifyDataSetChanged(list)
                areaPopwin?.show()
                setSelectButton(tv_area, true)
            }
            tv_type -> {
                if (typeBean == null) {
                    // Code 0 is passed back to `getMakeType` and opens the type-only popup. Code
                    // 1, at the filter icon, opens the combined popup.
                    mPresenter.getMakeType(0)
                } else {
                    showtypePopwin()
                }
            }
            image_selec -> {
                if (typeBean == null) {
                    mPresenter.getMakeType(1)
                } else {
                    showAllPopwin()
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // A null row is skipped. Otherwise the classroom id is passed to the details screen as a
        // string extra named "id".
        mAdapter.data[position]?.apply {
            this@AppointmentClassFragment.startActivity(activity, AppointmentClassDetailsActivity::class.java, arrayOf("id"), arrayOf(id.toString()))
        }
    }

    private fun showAllPopwin() {//面积和类型筛选
        if (typeBean?.class_type == null || typeBean?.class_type?.isEmpty() == true) {
            RxToast.error("未获取到类型，请联系管理员")
        }
        if (allPopWin == null) {
            // The callback expects an ArrayList whose index 0 holds the area id and index 1 holds
            // the type id, both as Int. Any other value is ignored.
            allPopWin = ListAllSelectPopupWindow(activity, view_0, CallBackAny {
                if (it != null && it is ArrayList<*>) {
                    area = it[0] as Int
                    typeId = it[1] as Int
                    refresh()
                    upPoint()
                }
            })
            allPopWin?.setOnDismissListener(PopupWindow.OnDismissListener { image_selec.setImageResource(R.mipmap.icon_selec_no) })
        }
        // Entries tagged "title" are section headers and entries tagged "content" are selectable
        // options. The last argument groups them: 0 for area options, 1 for type options.
        val list = ArrayList<ListAllSelectPopupEntity>()
        list.add(ListAllSelectPopupEntity(0, "场馆面积", false, "title", 0))
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", area == 0, "content", 0))
        list.add(ListAllSelectPopupEntity(1, "0~50㎡", area == 1, "content", 0))
        list.add(ListAllSelectPopupEntity(2, "51~100㎡", area == 2, "content", 0))
        list.add(ListAllSelectPopupEntity(3, "101㎡以上", area == 3, "content", 0))
        list.add(ListAllSelectPopupEntity(0, "场馆类型", false, "title", 1))
        // Id 0 in the type group means no type filter, followed by one entry per server type using
        // its id. A missing type name shows as an empty string.
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", typeId == 0, "content", 1))
        typeBean?.class_type?.apply {
            for (bean in this) {
                list.add(ListAllSelectPopupEntity(bean.id, bean.type ?: "", typeId == bean.id, "content", 1))
            }
        }
        allPopWin?.show()
        allPopWin?.notifyDataSetChanged(list)
        image_selec.setImageResource(R.mipmap.icon_selec_yes)
    }

    private fun showtypePopwin() {//类型筛选
        // The type-only popup opens only when at least one type is available. Otherwise only the
        // toast appears.
        if (typeBean?.class_type == null || typeBean?.class_type?.isEmpty() == true) {
            RxToast.error("未获取到类型，请联系管理员")
        } else {
            if (typePopwin == null) {
                typePopwin = ListSelectPopupWindow(activity, view_0, CallBackInt { t ->
                    t?.let {
                        typeId = it
                        refresh()
                        upPoint()
                    }
                })
                typePopwin?.setOnDismissListener(PopupWindow.OnDismissListener { setSelectButton(tv_type, false) })
            }
            val list = ArrayList<ListSelectPopupEntity>()
            list.add(ListSelectPopupEntity(0, "全部（默认）", typeId == 0))
            typeBean?.class_type?.apply {
                for (bean in this) {
                    list.add(ListSelectPopupEntity(bean.id, bean.type ?: "", typeId == bean.id))
                }
            }
            typePopwin?.notifyDataSetChanged(list)
            typePopwin?.show()
            setSelectButton(tv_type, true)
        }
    }

    override fun getMakeType(t: AppointmentTeacherOrClassTypeBean, code: Int) {
        // The type list is cached only when `checkData` accepts the response. `code` is the value
        // given to `getMakeType`, so the response opens the popup that was clicked.
        if (checkData(t, false)) {
            typeBean = t.data
            if (code == 0) {
                showtypePopwin()
            } else if (code == 1) {
                showAllPopwin()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        // Restarting at page 1 makes `classroomList` rebuild the banner and lets `getListReturn`
        // treat the result as a first page.
        page = 1
        mPresenter.classroomList(mPowerHelper.libraryId, area, typeId, page)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // Requests the current `page` with the same filters, and that value was already advanced
        // after the previous page succeeded.
        mPresenter.classroomList(mPowerHelper.libraryId, area, typeId, page)
    }

    override fun classroomList(t: AppointmentClassListBean) {
        // The banner is handled only for the first page. It is hidden when the code is not 200 or
        // there are no hot items, and otherwise it is built from each hot item's id, name and
        // image.
        if (page == 1) {
            if (t.code != 200 || t.data?.hot.isNullOrEmpty()) {
                banner.visibility = View.GONE
                views.visibility = View.GONE
            } else {
                banner.visibility = View.VISIBLE
                views.visibility = View.VISIBLE
                val bannerList = ArrayList<BannerEntity>()
                t.data?.hot?.forEach {
                    bannerList.add(BannerEntity(it.id, it.name, it.img))
                }
                BannerUtils.startActivity(mContext, banner, bannerList, true, 0.0f, true, CallBackAny {
                    // Tapping a banner item opens the same details screen as a list row, using
                    // that item's id.
                    if (it != null && it is BannerEntity) {
                        startActivity(activity, AppointmentClassDetailsActivity::class.java, arrayOf("id"), arrayOf(it.id.toString()))
                    }
                })
            }
        }
        // `page` advances only when `getListReturn` returns true, so a rejected page is requested
        // again on the next load-more.
        if (getListReturn(mAdapter, refresh_layout, t, t.data?.list, page)) {
            page++
        }
    }

    override fun fail(code: Int, throwable: Throwable) {
        // On a first-page failure the banner area is hidden, so nothing from the previous filter
        // stays visible. The flag `code == 0` is passed to `showFailText`.
        if (page == 1) {
            banner.visibility = View.GONE
            views.visibility = View.GONE
        }
        showFailText(refresh_layout, throwable, code == 0)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Injects this fragment, with `CommonModule` receiving it as the view, which is how
        // `mPresenter` gets set.
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build().inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_appointment_class
    }
}
