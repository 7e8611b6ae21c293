/*
 * Shows a paged list of live broadcasts grouped by type, filtered by a state taken from the
 * fragment arguments plus a teacher id and a duration id picked in popups. The first click on a
 * filter control asks the presenter for filter options. The result comes back through getVideoType
 * with a code that picks which popup to build, and later clicks reuse that popup. Picking an entry
 * stores user_id or time_id, reloads the list and updates the marker views. getData sends the
 * library id and all three filters to the presenter, and lookBackList hands each page to the base
 * list helper.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseListFragment
import com.rallemex.culturalcentre.bean.ListAllSelectPopupEntity
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.bean.LiveEntity
import com.rallemex.culturalcentre.bean.LiveTypeListBean
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.LiveTypeListAdapter
import com.rallemex.culturalcentre.operation.adapter.LiveTypeListInsideAdapter
import com.rallemex.culturalcentre.operation.presenter.LiveListPresenter
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.popwindow.ListAllSelectPopupWindow
import com.rallemex.culturalcentre.view.popwindow.ListSelectPopupWindow
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.fragmen_live_past_list.*

/**
 * 直播列表
 */
class LiveListFragment : BaseListFragment<LiveTypeListBean.DataBeanX, LiveListPresenter>(), ViewInterface.LiveListFragmentView {


    // The outer adapter lists type groups and gets this fragment passed in.
    override fun getAdapter(): LiveTypeListAdapter = LiveTypeListAdapter(this)

    // Child clicks come from both adapters: an item in the inner adapter opens its details by id,
    // and an item in the outer adapter opens the full list for that type with the current state.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        if (adapter is LiveTypeListInsideAdapter) {
            val liveEntity = adapter.data[position] as LiveEntity
            startActivity(activity, LiveDetailsActivity::class.java, arrayOf("id"), arrayOf(liveEntity.id.toString()))
        } else if (adapter is LiveTypeListAdapter) {
            val liveEntity = mAdapter.getItem(position)
            startActivity(activity, LiveListByTypeActivity::class.java, arrayOf("state", "type_id", "type_name"), arrayOf(stateId.toString(), liveEntity?.type_id.toString(), liveEntity?.type_name
                    ?: ""))
        }
    }


    // A value of 0 means no filter: the popups mark their default entry as selected when the id is
    // 0, and upPoint keys its markers off non-zero values.
    var user_id: Int = 0
    var time_id: Int = 0

    // Read from the arguments in init; a value of 2 passes true to ViewUtils.setGone for all three
    // filter controls.
    var stateId = 0;

    // Holds the last valid option data, and every popup builds its teacher and duration rows from
    // it.
    var typeData: VideoTypeBean? = null
    // The code matches the request sent in onClick: 0 for the combined popup, 2 for teacher and 3
    // for duration. If checkData fails, typeData and the popups stay unchanged.
    override fun getVideoType(t: VideoTypeBean, code: Int) {
        if (!checkData(t, false)) {
            return
        }
        typeData = t
        when (code) {
            0 -> showAllPopwin()
            2 -> showteacherPopwin()
            3 -> showTImePopwin()
        }

    }

    // Each popup is built once, on its first show. onClick treats a non-null popup as meaning
    // options are already loaded.
    var allPopWin: ListAllSelectPopupWindow? = null
    var teacherPopwin: ListSelectPopupWindow? = null
    var timePopwin: ListSelectPopupWindow? = null

    private fun showAllPopwin() {
        if (allPopWin == null) {
            // The combined callback expects an ArrayList with the teacher id at index 0 and the
            // duration id at index 1.
            allPopWin = ListAllSelectPopupWindow(activity, all_title_bar, CallBackAny {
                if (it is ArrayList<*>) {
                    user_id = it[0] as Int
                    time_id = it[1] as Int
                    refresh()
                    upPoint()
                }
            })
            allPopWin?.setOnDismissListener { image_selec.setImageResource(R.mipmap.icon_selec_no) }
        }
        // The list is rebuilt on every show so the selection flags track the current ids. The last
        // argument splits it into section 0 (teacher) and section 1 (duration), each opening with
        // a title row and then an id-0 default row; for example, with user_id 0 the teacher
        // default row is checked.
        val list = ArrayList<ListAllSelectPopupEntity>()
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", false, "title", 0))
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", user_id == 0, "content", 0))
        typeData?.data?.teacher?.let {
            it.forEach {
                list.add(ListAllSelectPopupEntity(it.id, it.username ?: "", user_id == it.id, "content", 0))
            }
        }
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", false, "title", 1))
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", time_id == 0, "content", 1))

        typeData?.data?.duration?.let {
            it.forEach {
                list.add(ListAllSelectPopupEntity(it.id, it.time ?: "", time_id == it.id, "content", 1))
            }
        }
        // This popup is shown before it gets its data, which is the opposite order to the other
        // two popups.
        allPopWin?.show()
        allPopWin?.notifyDataSetChanged(list)
        // The icon shows the open state, and the dismiss listener above restores it.
        image_selec.setImageResource(R.mipmap.icon_selec_yes)
    }

    private fun showTImePopwin() {
        if (timePopwin == null) {
            // A duration pick sets time_id and starts a refresh through the layout's autoRefresh.
            timePopwin = ListSelectPopupWindow(activity, all_title_bar, CallBackInt {
                it?.let {
                    time_id = it
                    refresh_layout.autoRefresh()
                    upPoint()
                }
            })
            // Dismissing the popup restores the idle look of tv_type.
            timePopwin?.setOnDismissListener { setSelectButton(tv_type, false) }
        }
        val list = ArrayList<ListSelectPopupEntity>()
        list.add(ListSelectPopupEntity(0, "全部（默认）", time_id == 0))
        typeData?.data?.duration?.let {
            it.forEach {
                list.add(ListSelectPopupEntity(it.id, it.time ?: "", time_id == it.id))
            }
        }

        timePopwin?.notifyDataSetChanged(list)
        timePopwin?.show()
        setSelectButton(tv_type, true)

    }


    private fun showteacherPopwin() {
        if (teacherPopwin == null) {
            // A teacher pick sets user_id and refreshes the list the same way as the duration
            // popup.
            teacherPopwin = ListSelectPopupWindow(activity, all_title_bar, CallBackInt {
                it?.let {
                    user_id = it
                    refresh_layout.autoRefresh()
                    upPoint()
                }
            })
            // Dismissing the popup restores the idle look of tv_area.
            teacherPopwin?.setOnDismissListener { setSelectButton(tv_area, false) }
        }
        val list = ArrayList<ListSelectPopupEntity>()
        list.add(ListSelectPopupEntity(0, "全部（默认）", user_id == 0))
        typeData?.data?.teacher?.let {
            it.forEach {
                list.add(ListSelectPopupEntity(it.id, it.username ?: "", user_id == it.id))
            }
        }

        teacherPopwin?.notifyDataSetChanged(list)
        teacherPopwin?.show()
        setSelectButton(tv_area, true)
    }

    // Switches a filter control between its active and idle background and drawable while its
    // popup is open or closed.
    fun setSelectButton(text: TextView, isOn: Boolean) {
        if (isOn) {
            text.setBackgroundResource(R.drawable.shape_radius_max_color_f9f0)
            ViewUtils.setTextViewDawable(activity, text, R.mipmap.icon_yellow_top, 2)
        } else {
            text.setBackgroundResource(R.drawable.shape_radius_max_color_f5)
            ViewUtils.setTextViewDawable(activity, text, R.mipmap.icon_down, 2)

        }
    }

    // Each marker's visibility follows whether its filter is non-zero, so it changes after every
    // selection.
    private fun upPoint() {
        ViewUtils.setGone(user_id != 0, view_tv_area)
        ViewUtils.setGone(time_id != 0, view_tv_type)
    }

    override fun colorloadMore(): Boolean {
        return false
    }

    // Sends one request with the current filters and state; lookBackList handles the response.
    override fun getData() {
        mPresenter.lookBackList(mPowerHelper.libraryId, user_id, time_id, stateId)
    }


    // The page only advances when getListReturn reports success.
    override fun lookBackList(t: LiveTypeListBean) {
        if (getListReturn(mAdapter, refresh_layout, t, t.data, page)) {
            page += 1
        }
    }

    override fun init() {
        // The argument string is parsed with toInt and falls back to 0 when absent. It is set
        // before super.init() so the state is in place before the base setup runs.
        stateId = arguments?.getString(ViewPagerAdapter.KEY)?.toInt() ?: 0
        super.init()
        // Throttles repeated taps on the three filter controls.
        RxViewUtils.throttleFirstClick(this, tv_area, tv_type, image_selec)
        ViewUtils.setGone(stateId == 2, tv_area, tv_type, image_selec)
    }

    // Each control requests options on first use and otherwise shows the popup it already built.
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            com.rallemex.culturalcentreofnanming.R.id.tv_area -> {
                if (teacherPopwin == null) {//没有数据的话获取数据 有数据直接显示
                    mPresenter.getVideoType(0, 2)
                } else {
                    showteacherPopwin()
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.tv_type -> {
                if (timePopwin == null) {//没有数据的话获取数据 有数据直接显示
                    mPresenter.getVideoType(0, 3)
                } else {
                    showTImePopwin()
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.image_selec -> {
                if (allPopWin == null) {//没有数据的话获取数据 有数据直接显示
                    mPresenter.getVideoType(0, 0)
                } else {
                    showAllPopwin()
                }
            }
        }
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the injection component with this fragment as the view, which supplies
        // mPresenter.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.fragmen_live_past_list
    }
}
