/*
 * Shows a paged list of appointable teachers that can be filtered by sex and by a teacher type,
 * with a top-three block above the list on the first page. refresh and onLoadMoreRequested ask the
 * presenter for a page; teacherList fills the header on page 1, appends the rows and moves page
 * forward. The filter controls use popups: the type list is fetched once through getMakeType and
 * cached in typeBean, and each choice writes sex or labeiname, reloads from page 1 and updates the
 * markers in upPoint. Both filters use 0 to mean no filter.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.AppointmentTeacherEntity
import com.rallemex.culturalcentre.bean.AppointmentTeacherListBean
import com.rallemex.culturalcentre.bean.AppointmentTeacherOrClassTypeBean
import com.rallemex.culturalcentre.bean.ListAllSelectPopupEntity
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.AppointmentTeacherListAdapter
import com.rallemex.culturalcentre.operation.presenter.AppointmentTeacherListPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.popwindow.ListAllSelectPopupWindow
import com.rallemex.culturalcentre.view.popwindow.ListSelectPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_appointment_teacher_fragment.*

class AppointmentTeacherFragment : BaseFragment<AppointmentTeacherListPresenter>(),ViewInterface.AppointmentTeacherFragmentView{
    override fun setLayoutId(): Int = R.layout.activity_appointment_teacher_fragment
    override fun init() {
        // The adapter is created when its field is declared, so it already exists here when it is
        // bound to the RecyclerView and refresh layout.
        initRecyclerView(rec_content, mAdapter, refresh_layout, true)
        // Throttling limits repeated taps on the two filter buttons and the combined filter icon
        // before they reach onClick.
        RxViewUtils.throttleFirstClick(this, tv_area, tv_type, image_selec)
        SwipeRefreshLayoutCoordinatorLayoutRecyclerViewScorllUtil.setBar(bar_layout,refresh_layout,rec_content)
    }

    // The next page to request. refresh resets it to 1, and teacherList increments it only after a
    // page was accepted.
    var page: Int = 1
    // Sex filter sent with every request: 0 means no filter, and 1 and 2 are the other entries the
    // popups offer.
    var sex: Int = 0
    // Selected teacher type id sent with every request. 0 means no filter, and any other value is
    // an id taken from typeBean.teacher_talent.
    var labeiname = 0
    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment passed into CommonModule, then injects
        // this fragment's dependencies.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    var mAdapter = AppointmentTeacherListAdapter(false)

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // Both child views belong to the same row, so the row's entity is looked up once before
        // branching on the clicked view id.
        val data = mAdapter.data[position] as AppointmentTeacherEntity
        when (view.id) {
            R.id.all_adapter_view -> {
                // Opens the detail screen and passes the teacher id as a string under the key
                // "id".
                startActivity(activity as Context,AppointmentTeacherDetailsActivity::class.java,arrayOf("id"), arrayOf(data.id.toString()))
            }
            com.rallemex.culturalcentreofnanming.R.id.user_head->{
                val head_img = data.head_img
                // The big-picture viewer opens only when the teacher has a head image. A null
                // image does nothing.
                if(head_img!=null){
                    BigPictureActivity.startActivity(activity as Context, 0, arrayListOf(StringUtils.checkMidiaUrl(head_img)))
                }
            }
        }
    }

    override fun rxBusBackLazyloading(data: RxMessageObject) {
        when (data.type) {
            // Requests carry mPowerHelper.libraryId, so a library change reloads the list from
            // page 1.
            RxMessageConstants.LIBRARY_CHANGE -> {
                refresh()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        page = 1
        // Sends the current library, type and sex filters along with page 1.
        mPresenter.teacherList(mPowerHelper.libraryId, labeiname, sex, page)
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        // Reuses the page value that teacherList already advanced, so repeated load-more calls
        // walk forward one page at a time.
        mPresenter.teacherList(mPowerHelper.libraryId, labeiname, sex, page)
    }

    override fun teacherList(t: AppointmentTeacherListBean) {
        // The top-three block is rebuilt only for the first page, so appended pages leave it
        // unchanged.
        if (page == 1) {
            val data1 = t.data
            // The block is shown only for code 200 with a non-empty notice list. Otherwise, as in
            // the else branch, both containers collapse with GONE.
            if (t.code == 200 && null != data1 && !data1.notice.isNullOrEmpty()) {
                ll_top.visibility = View.VISIBLE
                views.visibility = View.VISIBLE
                t.data?.notice?.let { list ->
                    if (list.size > 0) {
                        list[0].let {
                            GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(it.head_img), user_head_0)
                            tv_number_0.text = "被预约${it.make_num ?: 0}次"
                            tv_user_name_0.text = it.username
                        }
                    }
                    // Slots 1 and 2 use INVISIBLE rather than GONE, so they keep their space. For
                    // example, with two notices slot 2 is hidden but still takes up its place in
                    // the row.
                    if (list.size > 1) {
                        rl_top_1.visibility = View.VISIBLE
                        list[1].let {
                            GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(it.head_img), user_head_1)
                            tv_number_1.text = "被预约${it.make_num ?: 0}次"
                            tv_user_name_1.text = it.username
                        }
                    } else {
                        rl_top_1.visibility = View.INVISIBLE
                    }
                    if (list.size > 2) {
                        rl_top_2.visibility = View.VISIBLE
                        list[2].let {
                            GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(it.head_img), user_head_2)
                            tv_number_2.text = "被预约${it.make_num ?: 0}次"
                            tv_user_name_2.text = it.username
                        }
                    } else {
                        rl_top_2.visibility = View.INVISIBLE
                    }
                }
            } else {
                ll_top.visibility = View.GONE
                views.visibility = View.GONE
            }
        }
        // getListReturn handles the adapter and refresh state. Its true result is what advances
        // page, so a rejected response makes the next load-more ask for the same page again.
        if (getListReturn(mAdapter, refresh_layout, t, t.data?.list, page)) {
            page++
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v.id){
            com.rallemex.culturalcentreofnanming.R.id.image_selec->{
                // Both type-based controls use the cached typeBean. The request code given to
                // getMakeType (1 here, 0 for tv_area) picks which popup opens once the data
                // arrives.
                if (null == typeBean) {
                    mPresenter.getMakeType(1)
                } else {
                    showAllPopwin()
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.tv_area -> {
                if (null == typeBean) {
                    mPresenter.getMakeType(0)
                } else {
                    showtypePopwin()
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.tv_type -> {
                if (null == sexPopwin) {
                    // The sex popup is created lazily on the first tap and then reused. Its
                    // callback sets sex, reloads from page 1 and refreshes the markers.
                    sexPopwin = ListSelectPopupWindow(activity as Activity, view_0, object : CallBackInt {
                        override fun back(it: Int?) {
                            if (null != it) {
                                sex = it!!
                                refresh()
                                upPoint()
                            }
                        }
                    })
                    sexPopwin?.let {
                        // Dismissing the popup puts tv_type back to its unselected style, which
                        // matches the selected style set when it opens.
                        it.setOnDismissListener {
                            setSelectButton(tv_type, false)
                        }
                    }
                }
                // The entries are rebuilt on every open so the checked flag follows the current
                // sex. This includes a value set through the combined popup.
                val list = ArrayList<ListSelectPopupEntity>()
                list.add(ListSelectPopupEntity(0, "全部（默认）", sex == 0))
                list.add(ListSelectPopupEntity(1, "男", sex == 1))
                list.add(ListSelectPopupEntity(2, "女", sex == 2))
                sexPopwin?.notifyDataSetChanged(list)
                sexPopwin?.show()
                setSelectButton(tv_type, true)
            }
        }
    }

    var sexPopwin: ListSelectPopupWindow? = null
    var typePopwin: ListSelectPopupWindow? = null
    var allPopWin: ListAllSelectPopupWindow? = null

    var typeBean: AppointmentTeacherOrClassTypeBean.DataBean? = null


    // typeBean is cached only when checkData accepts the response. After that, code 0 opens the
    // single type popup and code 1 opens the combined popup.
    override fun getMakeType(t: AppointmentTeacherOrClassTypeBean, code: Int) {
        if (checkData(t, false)) {
            typeBean = t.data
            when (code) {
                0 -> showtypePopwin()
                1 -> showAllPopwin()
            }
        }
    }
    //选择性别，类型弹窗
    private fun showAllPopwin() {
        // The toast is shown when no types are present, but the popup is still built and shown
        // with only its sex entries and the default type entry.
        if (typeBean?.teacher_talent.isNullOrEmpty()) {
            RxToast.error("未获取到类型，请联系管理员")
        }
        if (null == allPopWin) {
            allPopWin = ListAllSelectPopupWindow(activity as Activity, view_0, object : CallBackAny {
                override fun back(it: Any?) {
                    // The combined callback reads index 1 as the type id and index 0 as the sex
                    // value, then reloads both filters together.
                    if (it is ArrayList<*>) {
                        labeiname = it[1] as Int
                        sex = it[0] as Int
                        refresh()
                        upPoint()
                    }
                }
            })
            allPopWin?.let {
                it.setOnDismissListener {
                    image_selec.setImageResource(R.mipmap.icon_selec_no)
                }
            }
        }
        // Entries are grouped by their last argument: 0 for the sex group and 1 for the type
        // group. Each group starts with an entry marked "title" and is followed by "content"
        // choices whose flags reflect the current filters.
        val list = ArrayList<ListAllSelectPopupEntity>()
        list.add(ListAllSelectPopupEntity(0, "性别选择", false, "title", 0))
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", sex == 0, "content", 0))
        list.add(ListAllSelectPopupEntity(1, "男", sex == 1, "content", 0))
        list.add(ListAllSelectPopupEntity(2, "女", sex == 2, "content", 0))
        list.add(ListAllSelectPopupEntity(0, "类型选择", false, "title", 1))
        list.add(ListAllSelectPopupEntity(0, "全部（默认）", labeiname == 0, "content", 1))
        typeBean?.let {
            it.teacher_talent?.let {
                for (bean in it) {
                    // A type with a null name is shown as an empty label, and it is checked when
                    // its id equals labeiname.
                    list.add(ListAllSelectPopupEntity(bean.id, bean.type ?: "", bean.id == labeiname, "content", 1))
                }
            }
        }
        allPopWin?.show()
        allPopWin?.notifyDataSetChanged(list)
        image_selec.setImageResource(R.mipmap.icon_selec_yes)
    }
    //选择类型
    private fun showtypePopwin() {
        // Unlike showAllPopwin, this popup opens only when at least one type exists. Otherwise
        // only the error toast appears.
        if (typeBean?.teacher_talent.isNullOrEmpty()) {
            RxToast.error("未获取到类型，请联系管理员")
        } else {
            if (null == typePopwin) {
                typePopwin = ListSelectPopupWindow(activity as Activity, view_0, object : CallBackInt {
                    override fun back(it: Int?) {
                        if (null != it) {
                            // Only labeiname changes here, so the current sex filter stays in the
                            // reloaded request.
                            labeiname = it!!
                            refresh()
                            upPoint()
                        }
                    }
                })
                typePopwin?.let {
                    it.setOnDismissListener {
                        setSelectButton(tv_area, false)
                    }
                }
            }
            val list = ArrayList<ListSelectPopupEntity>()
            list.add(ListSelectPopupEntity(0, "全部（默认）", labeiname == 0))
            typeBean?.let {
                it.teacher_talent?.let {
                    for (bean in it) {
                        list.add(ListSelectPopupEntity(bean.id, bean.type ?: "", labeiname == bean.id))
                    }
                }
            }
            typePopwin?.notifyDataSetChanged(list)
            typePopwin?.show()
            setSelectButton(tv_area, true)
        }
    }

    // Shows a marker under each filter button whose value is not 0. For example, sex 2 with
    // labeiname 0 shows view_tv_type and hides view_tv_area.
    private fun upPoint() {
        if (sex == 0) {
            view_tv_type.visibility = View.GONE
        } else {
            view_tv_type.visibility = View.VISIBLE
        }
        if (labeiname == 0) {
            view_tv_area.visibility = View.GONE
        } else {
            view_tv_area.visibility = View.VISIBLE
        }
    }

    // Swaps the background and the end-side arrow icon. The value 2 passed to setTextViewDawable
    // chooses the drawable position used by ViewUtils.
    private fun setSelectButton(text: TextView, selected: Boolean) {
        if (selected) {
            text.setBackgroundResource(R.drawable.shape_radius_max_color_f9f0)
            ViewUtils.setTextViewDawable(activity as Context, text, R.mipmap.icon_yellow_top, 2)
        } else {
            text.setBackgroundResource(R.drawable.shape_radius_max_color_f5)
            ViewUtils.setTextViewDawable(activity as Context, text, R.mipmap.icon_down, 2)
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // The third argument is true only when the failure code is 0.
        showFailText(null, e, code == 0)
    }


}
