/*
 * Shows one teacher's details and lets the user book, cancel, follow up on or collect that
 * teacher. Loading starts in init through refresh, which asks the presenter for details. The
 * teacherDetail callback fills the header, a four-row info list and the HTML intro, and sets the
 * submit button from tag and the booking status. Clicks on submit start makeInfo or collect
 * requests, or show a rejection dialog. A successful makeInfo or collect reply calls refresh
 * again, so the button always shows the latest status.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.AppointmentTeacherDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.DetailsInfoAdapterEntity
import com.rallemex.culturalcentre.bean.MakeTimeEntity
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.DetailsInfoAdapter
import com.rallemex.culturalcentre.operation.presenter.AppointmentTeacherDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.dialog.OkDialog
import com.rallemex.culturalcentre.view.popwindow.AppointmentConfirmPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_appointment_teacher_details.*

/**
 * 教师详情
 */
class AppointmentTeacherDetailsActivity : BaseWebViewTextActivity<AppointmentTeacherDetailsPresenter>()
        , ViewInterface.AppointmentTeacherDetailsActivityView {

    // "NO" opens the screen for a new booking. Any other value shows an existing booking's status,
    // and only "YES" lets status 3 send a request.
    var tag = "NO"
    // Set from the intent before any presenter call. Every request sends it as the teacher id.
    lateinit var id: String
    // Last reply whose inner data was present. Until one arrives, the click branches find null and
    // return or do nothing.
    var data: AppointmentTeacherDetailsBean? = null
    var mAdapter = DetailsInfoAdapter()

    companion object {
        const val ID = "id"
        const val TAG = "tag"
    }

    override fun init() {
        id = intent.getStringExtra(ID)
        tag = intent.getStringExtra(TAG) ?: "NO"
        barToWhite()
        initRecyclerView(this, rec_content, mAdapter)
        mAdapter.onItemChildClickListener = this
        setKongClick()
        refresh()
        RxViewUtils.throttleFirstClick(this, user_head, submit)
        txt_bar_title.text = "教师详情"
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Opens the avatar full-size at index 0. The return leaves onClick when no head image
            // has loaded.
            com.rallemex.culturalcentreofnanming.R.id.user_head ->
                BigPictureActivity.startActivity(this, 0, arrayListOf(StringUtils.checkMidiaUrl(this.data?.data?.data?.head_img
                        ?: return)))
            // Nothing happens unless the user helper accepts the login and profile.
            com.rallemex.culturalcentreofnanming.R.id.submit -> if (mUserHelper.isLoginOrPerfection(this)) {
                // Status 3 with tag "YES" sends makeInfo with type "2", an empty date and period,
                // and an empty intro. The button text for this state offers cancelling.
                if ("YES" == tag && data?.data?.make_info?.status == 3) {
                    mPresenter.makeInfo(1,
                            mUserHelper.userId,
                            id,
                            "",
                            "",
                            "2",
                            0,
                            "")
                } else if (data?.data?.make_info?.status == 4) {
                    // This runs for status 4 whatever the tag is. It falls back to a default text
                    // when no reason is given.
                    OkDialog(mContext, "拒绝理由：${data?.data?.make_info?.reason ?: "未填写理由"}").show()
                } else {
                    // When tag is not "NO" and the status is neither 3 nor 4, a click does
                    // nothing.
                    if ("NO" == tag) {
                        // Returns when no make_time list has loaded. The list is cast to ArrayList
                        // for the popup.
                        AppointmentConfirmPopupWindow(this,
                                (data?.data?.make_time ?: return) as ArrayList<MakeTimeEntity>,
                                data?.data?.data?.is_collect ?: false,
                                false,
                                object : AppointmentConfirmPopupWindow.CallBack {
                                    override fun back(data: MakeTimeEntity, intro: String?, collectTag: Int) {
                                        // Example: a slot dated D whose first quantum stage is
                                        // "上午" sends D, "am", type "1" and the intro, or an empty
                                        // string if intro is null. A "下午" stage sends "pm", and
                                        // any other or missing stage sends an empty period.
                                        mPresenter.makeInfo(1,
                                                mUserHelper.userId,
                                                id,
                                                data.date ?: "",
                                                when (data.quantum?.firstOrNull()?.stage) {
                                                    "上午" -> "am"
                                                    "下午" -> "pm"
                                                    else -> ""
                                                },
                                                "1",
                                                0,
                                                intro ?: "")
                                    }

                                    // The no-argument callback comes from the popup's collect
                                    // action. It sends collect with "1".
                                    override fun back() {
                                        mPresenter.collect(mUserHelper.userId,
                                                id,
                                                "1")
                                    }

                                })
                                .show()
                    }
                }
            }
        }
    }

    // The userId and tag are sent again on every refresh, so a login change or a finished action
    // re-fetches status for the current user.
    override fun refresh() {
        super.refresh()
        mPresenter.teacherDetail(id, mUserHelper.userId, tag)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // The cast holds because teacherDetail only ever adds DetailsInfoAdapterEntity rows.
        val item = mAdapter.data[position] as DetailsInfoAdapterEntity
        when (view?.id) {
            // Only the phone row's button dials, and only when the stored tel is non-empty.
            com.rallemex.culturalcentreofnanming.R.id.rl_button -> if (item.key == "联系电话" && !this.data?.data?.data?.tel.isNullOrEmpty()) {
                toTelephone(data?.data?.data?.tel)
            }
        }
    }

    override fun teacherDetail(t: AppointmentTeacherDetailsBean) {
        if (checkData(t, true)) {
            // Views and this.data change only when the nested data is present. If it is absent,
            // the previous content and data stay.
            t.data?.data?.let { data ->
                this.data = t
                GlideUtils.loadImageCircleCrop(this, StringUtils.checkMidiaUrl(data.head_img), user_head)
                tv_user_name.text = data.username
                tv_state.visibility = if (data.state) View.VISIBLE else View.GONE

                tv_sex.text = data.sex

                //信息项目
                val itemData = ArrayList<DetailsInfoAdapterEntity>()
                itemData.add(DetailsInfoAdapterEntity(R.mipmap.bggk, "所属场馆", data.stadium_name, false, null, null))
                itemData.add(DetailsInfoAdapterEntity(R.mipmap.icon_jn, "技能", data.labeiname, false, null, null))
                itemData.add(DetailsInfoAdapterEntity(R.mipmap.csny, "出生年月", data.birth, false, null, null))
                itemData.add(DetailsInfoAdapterEntity(R.mipmap.icon_telephone_1, "联系电话", data.tel, true, R.mipmap.icon_telephone, "拨打"))
                // The list is replaced whole, so repeated refreshes never duplicate rows.
                mAdapter.data.clear()
                mAdapter.data.addAll(itemData)
                mAdapter.notifyDataSetChanged()
                //详情
                initDataView(data.intro ?: "暂无简介", null,
                        web_view, null)
            }
            // The button state is set even when the nested data was absent. In "NO" mode it is
            // always enabled for booking.
            if (tag == "NO") {
                submit.isEnabled = true
                submit.text = "立即预约"
            } else {
                // A null status or one outside 1 to 5 leaves the button's text and enabled state
                // unchanged.
                when (t.data?.make_info?.status) {
                    1 -> {
                        submit.text = "已通过"
                        submit.isEnabled = false
                    }
                    2 -> {
                        submit.text = "已取消"
                        submit.isEnabled = false
                    }
                    3 -> {
                        submit.text = "审核中(点击取消预约)"
                        submit.isEnabled = true
                    }
                    4 -> {
                        submit.text = "已拒绝(点击查看理由)"
                        submit.isEnabled = true
                    }
                    5 -> {
                        submit.text = "已过期"
                        submit.isEnabled = false
                    }
                }
            }
        }
    }


    // On success the details are fetched again, so the button moves to the new booking status.
    override fun makeInfo(t: CommonData) {
        if (checkData(t, false)) {
            refresh()
            RxToast.success(t.msg ?: "操作成功")
        }
    }

    override fun collect(t: CommonData) {
        if (checkData(t, false)) {
            refresh()
            RxToast.success(t.msg ?: "操作成功")
            // Posts COLL_CHANGE on the RxBus so that other subscribers can update their collection
            // state.
            RxBus.getDefault().post(RxMessageConstants.COLL_CHANGE)
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // The flag passed is true only when the failure code is 0.
        showFailText(null, e, code == 0)
    }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        when (data.type) {
            // A login change alters mUserHelper.userId, which the detail request depends on.
            RxMessageConstants.LOGIN_CHANGE -> {
                refresh()
            }
        }
    }

    override fun setLayoutId(): Int = R.layout.activity_appointment_teacher_details

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }
}
