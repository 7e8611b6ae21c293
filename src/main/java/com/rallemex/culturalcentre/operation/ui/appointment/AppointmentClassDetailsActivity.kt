/*
 * Shows one classroom's details and lets the user book it, cancel a pending booking, read a
 * rejection reason, favourite it, call the contact, open a map or enlarge the picture. init reads
 * id and tag from the intent and calls refresh, which asks the presenter for classroomDetail. That
 * callback fills the views and keeps the response in data, which the click handlers read later.
 * The makeInfo and collect callbacks, and LOGIN_CHANGE bus events, call refresh again, so the
 * screen always shows the latest server state. tag decides whether the submit button books a slot
 * or shows an existing booking's status.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.AppointmentClassDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.DetailsInfoAdapterEntity
import com.rallemex.culturalcentre.bean.MakeTimeEntity
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.DetailsInfoAdapter
import com.rallemex.culturalcentre.operation.presenter.AppointmentClassDetailsPresenter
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
import com.rallemex.culturalcentre.view.popwindow.SelectMapPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_appointment_class_details.*

/**
 * 课室预约详情
 */

class AppointmentClassDetailsActivity : BaseWebViewTextActivity<AppointmentClassDetailsPresenter>(),
        ViewInterface.AppointmentClassDetailsActivityView {

    // Intent extra keys that init reads; callers must put the classroom id under ID and the mode
    // string under TAG.
    companion object {
        const val ID = "id"

        const val TAG = "tag"
    }

    // Last detail response that passed checkData; it stays null until then, which is why the click
    // handlers null-check it before use.
    var data: AppointmentClassDetailsBean? = null

    // Set in init before refresh is first called; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var id: String

    // "NO" means booking mode; the cancel branch in onClick needs exactly "YES", so any other
    // value only shows status.
    var tag = "NO"

    var mAdapter: DetailsInfoAdapter= DetailsInfoAdapter()


    // After a booking or cancel succeeds, reloads the details so the submit button shows the new
    // status; the toast falls back to fixed text when msg is null.
    override fun makeInfo(t: CommonData) {
        if (checkData(t, false)) {
            refresh()
            RxToast.success(t.msg ?: "操作成功")
        }
    }

    // Besides refreshing, posts COLL_CHANGE on RxBus so other subscribers can update their
    // favourites.
    override fun collect(t: CommonData) {
        if (checkData(t, false)) {
            refresh()
            RxToast.success(t.msg ?: "操作成功")
            RxBus.getDefault().post(RxMessageConstants.COLL_CHANGE)
        }
    }

    // Rebuilds the info list on every response and replaces the adapter's contents, so repeated
    // refreshes never duplicate rows.
    override fun classroomDetail(t: AppointmentClassDetailsBean) {
        if (checkData(t, true)) {
            data = t
            t.data?.data?.let {
                GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl(it.img), image_view)
                tv_name.text = it.name
                tv_address.text = it.address
                tv_state.text = if (it.state) "租借中" else "空闲"
                iv_coll.setImageResource(if (it.is_collect) R.mipmap.icon_coll_yes else R.mipmap.icon_coll_no)
                //场馆信息
                val list=ArrayList<DetailsInfoAdapterEntity>()
                list.add(DetailsInfoAdapterEntity(R.mipmap.bggk,"所属场馆",it.stadium_name,false,null,null))
                list.add(DetailsInfoAdapterEntity(R.mipmap.icon_ares,"面积",it.area,false,null,null))
                list.add(DetailsInfoAdapterEntity(R.mipmap.hdme,"容纳量",it.accom_number+"人",false,null,null))
                list.add(DetailsInfoAdapterEntity(R.mipmap.lx,"类型",it.type,false,null,null))
                list.add(DetailsInfoAdapterEntity(R.mipmap.sb,"设备",it.equipment,false,null,null))
                // Prefixes the contact name and a colon only when the name is non-empty, e.g. name
                // "A" and tel "555" give "A:555", while an empty name gives "555". Only this row
                // gets the button flag and icon that onItemChildClick responds to.
                list.add(DetailsInfoAdapterEntity(R.mipmap.icon_telephone_1,"联系人",
                        "${if (it.tel_username.isNullOrEmpty()) "" else
                            "${it.tel_username}:"}${it.tel}",true,R.mipmap.icon_telephone,"拨打"))
                mAdapter.data.clear()
                mAdapter.data.addAll(list)
                mAdapter.notifyDataSetChanged()
                val str = it.intro ?: "暂无简介"
                initDataView(str, null, web_view, null)
            }
            //设置提交按钮
            if (tag == "NO") {
                submit.isEnabled = true
                submit.text = "立即预约"
            } else {
                // Status 3 and 4 stay enabled because onClick handles them. An unknown status or a
                // missing make_info leaves the button's earlier text and state unchanged.
                t.data?.make_info?.let {
                    when (it.status) {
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
    }

    // position indexes mAdapter.data, which classroomDetail fills with entities only. The row is
    // matched by its label string, so renaming that label in classroomDetail silently stops
    // dialing.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val it= mAdapter.data[position] as DetailsInfoAdapterEntity
        when(view?.id){
            R.id.rl_button->{
                //拨打联系人电话
                when(it.key){
                    "联系人" -> {
                        // Dials only when the stored phone number is non-empty; a missing number
                        // is ignored with no message.
                        if (!data?.data?.data?.tel.isNullOrEmpty()) {
                            toTelephone(data?.data?.data?.tel)
                        }
                    }
                }
            }
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun init() {
        // A missing id becomes an empty string, and a missing tag falls back to booking mode.
        id = intent.getStringExtra(ID) ?: ""
        tag = intent.getStringExtra(TAG) ?: "NO"
        barToTransparent()
        initStatusBar(this, img_btn_back)
        setKongClick()
        refresh()
        initRecyclerView(mContext,rec_content,mAdapter)
        mAdapter.setOnItemChildClickListener(this)
        // Throttles rapid repeated taps on these views so each tap reaches onClick only once.
        RxViewUtils.throttleFirstClick(this, rl_button, image_view, submit)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_button -> {
                // Does nothing before the first successful load, and warns instead of opening the
                // map when the address is empty.
                if (data != null) {
                    if (data!!.data?.data?.address.isNullOrEmpty()) {
                        RxToast.warning("该场馆地址未知")
                    } else {
                        SelectMapPopupWindow(this, data!!.data?.data?.address, "", "").show()
                    }
                }

            }

            R.id.submit //点击提交：先判断是否登录，再按status值处理
            -> {
                // When the user is not logged in or the profile is incomplete, nothing below runs.
                if (mUserHelper.isLoginOrPerfection(this)) {
                    // Checked before tag, so a rejection reason can be shown in either mode.
                    if (data?.data?.make_info?.status == 4) { //弹窗显示拒绝原因
                        OkDialog(mContext, "拒绝理由：${data?.data?.make_info?.reason ?: "未填写理由"}").show()
                        return
                    }
                    if ("YES" == tag && data?.data?.make_info?.status == 3) {   //审核中--点击取消预约
                        // Cancel sends "2" in the position where a new booking sends "1", with
                        // empty date and time values.
                        mPresenter.makeInfo(2, mUserHelper.userId, id, "", "", 2.toString(), 0, "")
                        return
                    }
                    if ("NO" == tag) { //点击预约
                        // Booking needs the server's make_time list; without it the tap does
                        // nothing.
                        if (data?.data?.make_time != null) {
                            AppointmentConfirmPopupWindow(this, data?.data!!.make_time as ArrayList<MakeTimeEntity>,
                                    data?.data?.data?.is_collect ?: false, false,
                                    object : AppointmentConfirmPopupWindow.CallBack {
                                        // Maps the first quantum's stage to a time code: the
                                        // morning label gives "am", the afternoon label gives
                                        // "pm", and a missing or other stage gives an empty
                                        // string.
                                        override fun back(data: MakeTimeEntity, desc: String?, size: Int) {
                                            mPresenter.makeInfo(2, mUserHelper.userId, id,
                                                    data.date ?: "", when (data.quantum?.firstOrNull()?.stage ?: "") {
                                                "上午" -> "am"
                                                "下午" -> "pm"
                                                else -> ""
                                            }, 1.toString(), 0, desc ?: "")
                                        }

                                        // The popup's second callback favourites the classroom
                                        // through the same collect flow as above.
                                        override fun back() {
                                            /**2为课室收藏**/
                                            mPresenter.collect(mUserHelper.userId, id, 2.toString()) //点击收藏
                                        }
                                    }).show()
                        }
                    }
                }
            }

            R.id.image_view ->
                if (data?.data?.data?.img != null)
                    // Wraps the single image URL in a list and opens the viewer at index 0.
                    BigPictureActivity.startActivity(this, 0, arrayListOf(StringUtils.checkMidiaUrl(data?.data?.data?.img!!)))
        }
    }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        when (data.type) {
            // The response depends on userId (favourite flag and booking info), so a login change
            // forces a reload.
            RxMessageConstants.LOGIN_CHANGE -> { //刷新课室详情
                refresh()
            }
        }
    }

    override fun refresh() {
        super.refresh()
        // Sends tag along with id and userId, so the server can answer in the mode this screen was
        // opened in.
        mPresenter.classroomDetail(id, mUserHelper.userId, tag)
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_appointment_class_details
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }
}
