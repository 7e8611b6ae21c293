/*
 * Shows a paged list of videos for one category and lets the user narrow it by teacher name and by
 * duration through two popup lists. The category id comes from the fragment arguments. getData
 * sends the id, library id, userName, timeId and page to VideoListPresenter, and mkVideoList
 * receives each page. Filter options (typeData) are fetched only on the first tap of either filter
 * button. The code passed with that request decides which popup opens when the answer arrives.
 * Choosing an option updates the filter field, reloads the list and updates the marker views.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.bean.VideoListBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VideoListAdapter
import com.rallemex.culturalcentre.operation.presenter.VideoListPresenter
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.popwindow.ListSelectPopupWindow
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoListFragment : BaseListFragment<VideoEntity, VideoListPresenter>(), ViewInterface.VideoListFragmentView {
    /**
     * code repeats the second argument given to mPresenter.getVideoType in onClick: 0 comes from
     * tv_area and opens the teacher list, 1 comes from tv_type and opens the duration list.
     * Storing typeData lets later taps skip the request.
     */
    override fun getVideoType(t: VideoTypeBean, code: Int) {
        if (!checkData(t, false)) {
            return
        }
        typeData = t
        when (code) {
            0 -> {
                showTeacherPop()
            }
            1 -> {
                showTimePop()
            }
        }
    }

    override fun mkVideoList(t: VideoListBean) {
        val mAdapter = this.mAdapter
        val refreshLayout = view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout)
        // page advances only when getListReturn returns true; otherwise the next getData asks for
        // the same page again.
        if (getListReturn(mAdapter, refreshLayout, t, t.data, page)) {
            page++
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val entity = mAdapter.data[position]
        startActivity(activity, VideoDetailsActivity::class.java, arrayOf("id"), arrayOf(entity.id.toString()))
    }

    override fun getData() {
        // An empty userName and a timeId of 0 are the "all" choices produced by the popups.
        mPresenter.mkVideoList(id, mPowerHelper.libraryId, userName, timeId, page)
    }

    /**
     * Read as lateinit, so it must be assigned in init before any getData call, or Kotlin throws
     * an UninitializedPropertyAccessException.
     */
    lateinit var id: String
    var typeData: VideoTypeBean? = null
    var userName: String = ""
    var timeId: Int = 0


    override fun init() {
        // id is set before super.init() runs, so it is already initialised if base setup requests
        // data.
        id = arguments?.getString(ViewPagerAdapter.KEY) ?: ""
        super.init()
        // Limits rapid repeated taps on the two filter buttons.
        RxViewUtils.throttleFirstClick(this, view!!.findViewById(R.id.tv_area), view!!.findViewById(R.id.tv_type))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            com.rallemex.culturalcentreofnanming.R.id.tv_area -> {
                // On the first tap there are no filter options yet. The popup opens later from
                // getVideoType instead of here.
                if (null == typeData) {
                    mPresenter.getVideoType(0, 0)
                } else {
                    showTeacherPop()
                }
            }

            com.rallemex.culturalcentreofnanming.R.id.tv_type -> {
                if (null == typeData) {
                    mPresenter.getVideoType(0, 1)
                } else {
                    showTimePop()
                }
            }
        }
    }

    /**
     * Each popup is created once and reused, while its entries are rebuilt on every show from the
     * current filter value.
     */
    var timePop: ListSelectPopupWindow? = null
    var teacherPop: ListSelectPopupWindow? = null

    private fun showTimePop() {
        // With no duration options, the user only sees a toast and no popup is created.
        if (typeData?.data?.duration.isNullOrEmpty()) {
            RxToast.info("未获取到时间信息")
            return
        }
        if (null == timePop) {
            // The selected entry id becomes timeId. refresh reloads the list with the new filter,
            // and upPoint updates the markers.
            timePop = ListSelectPopupWindow(activity as Activity, view!!.findViewById(R.id.all_title_bar), object : CallBackInt {
                override fun back(t: Int?) {
                    t?.let {
                        timeId = it
                        refresh()
                        upPoint()
                    }
                }

            })
            // Closing the popup returns the tv_type button to its unselected style.
            timePop?.setOnDismissListener(PopupWindow.OnDismissListener {
                setSelectButton(view!!.findViewById(R.id.tv_type), false)
            })
        }
        val data: MutableList<ListSelectPopupEntity> = ArrayList()
        // The "all" entry uses id 0, matching the no-filter value of timeId. For example, with
        // timeId 5 only the duration whose id is 5 is checked.
        data.add(ListSelectPopupEntity(0, "全部（默认）", timeId == 0))
        typeData?.data?.duration?.forEach {
            data.add(ListSelectPopupEntity(it.id, it.time
                    ?: "", it.id == timeId))
        }
        timePop?.notifyDataSetChanged(data as ArrayList)
        timePop?.show()
        setSelectButton(view!!.findViewById(R.id.tv_type), true)
    }

    /**
     * true gives the highlighted background with an up icon; false restores the plain background
     * with a down icon.
     */
    private fun setSelectButton(button: TextView, status: Boolean) {
        if (status) {
            button.setBackgroundResource(R.drawable.shape_radius_max_color_f9f0)
            ViewUtils.setTextViewDawable(activity, button, R.mipmap.icon_yellow_top, 2)
        } else {
            button.setBackgroundResource(R.drawable.shape_radius_max_color_f5)
            ViewUtils.setTextViewDawable(activity, button, R.mipmap.icon_down, 2)
        }
    }

    private fun showTeacherPop() {
        if (typeData?.data?.teacher.isNullOrEmpty()) {
            RxToast.info("未获取到教师信息")
            return
        }
        if (null == teacherPop) {
            // The teacher popup reports the chosen label as a String through callBackAny, not
            // through an int callback. Every entry has id 0, so the name is the only thing that
            // tells entries apart.
            teacherPop = ListSelectPopupWindow(activity as Activity, view!!.findViewById(R.id.all_title_bar), null)
            teacherPop?.callBackAny = object : CallBackAny {
                override fun back(any: Any?) {
                    if (any is String) {
                        // The "all" label maps back to an empty userName, which means no teacher
                        // filter.
                        userName = if (any == "全部（默认）") {
                            ""
                        } else {
                            any
                        }
                        refresh()
                        upPoint()
                    }
                }

            }
            teacherPop?.setOnDismissListener(PopupWindow.OnDismissListener {
                setSelectButton(view!!.findViewById(R.id.tv_area), false)
            })
        }
        val data: MutableList<ListSelectPopupEntity> = ArrayList()
        // "All" is checked only when no teacher is selected.
        data.add(ListSelectPopupEntity(0, "全部（默认）", userName == ""))
        typeData?.data?.teacher?.forEach {
            // A teacher with no username is listed under a placeholder label, and picking it sets
            // userName to that label.
            data.add(ListSelectPopupEntity(0, it.username
                    ?: "佚名", it.username == userName))
        }
        teacherPop?.notifyDataSetChanged(data as ArrayList)
        teacherPop?.show()
        setSelectButton(view!!.findViewById(R.id.tv_area), true)
    }

    /**
     * Marker visibility follows whether each filter is set: a non-empty userName for teacher, a
     * non-zero timeId for duration.
     */
    private fun upPoint() {
        ViewUtils.setGone(userName.isNotEmpty(), view!!.findViewById(R.id.view_tv_area))
        ViewUtils.setGone(timeId != 0, view!!.findViewById(R.id.view_tv_type))
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun getAdapter(): VideoListAdapter {
        return VideoListAdapter(false)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_video_list
    }
}
