/*
 * Loads one piece of equipment through the presenter and shows its picture, name, address, rental
 * state, collect flag, info rows and intro, then drives a submit button that either starts a new
 * booking or reflects an existing one. init reads the id and tag extras and calls refresh; the
 * presenter answers through equipmentDetail, makeInfo, collect or fail. equipmentDetail keeps the
 * whole response in data, and every click handler reads from that field, so clicks made before the
 * first response find null and mostly do nothing. Successful booking, cancel and collect calls all
 * end in refresh, so the screen always re-reads server state.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.AppointmentEquipmentDetailsBean
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.DetailsInfoAdapterEntity
import com.rallemex.culturalcentre.bean.MakeTimeEntity
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.DetailsInfoAdapter
import com.rallemex.culturalcentre.operation.presenter.AppointmentEquipmentDetailsPresenter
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

class AppointmentEquipmentDetailsActivity : BaseWebViewTextActivity<AppointmentEquipmentDetailsPresenter>(), ViewInterface.AppointmentEquipmentDetailsActivityView {
    companion object {
        const val ID = "id"
        const val TAG = "tag"
    }

    /**
     * Presenter callback for both a new booking and a cancel request; on success it reloads the
     * details so the submit button shows the new status, and the toast falls back to a fixed text
     * when the server sends no message.
     */
    override fun makeInfo(t: CommonData) {
            if (checkData(t, false)) {
                refresh()
                RxToast.success(t.msg ?: "操作成功")
            }
        }

    /**
     * Besides reloading, posts COLL_CHANGE on the RxBus so other subscribers can react to the
     * changed collect state.
     */
    override fun collect(t: CommonData) {
         if (checkData(t, false)){
             refresh()
             RxToast.success(t.msg ?: "操作成功")
             RxBus.getDefault().post(RxMessageConstants.COLL_CHANGE)
         }
        }

    override fun fail(code: Int, e: Throwable) {
          showFailText(null, e, code == 0)
        }

    /**
     * The item itself sits at data.data.data; if that level is null the views keep their old
     * contents, but the submit button below is still updated from make_info.
     */
    override fun equipmentDetail(t: AppointmentEquipmentDetailsBean) {
             if (checkData(t, true)) {
                 data = t
                 data?.data?.data?.let { data->
                     GlideUtils.loadImage(this, StringUtils.checkMidiaUrl(data.img) , findViewById<ImageView>(R.id.image_view))
                     findViewById<TextView>(R.id.tv_name).text = data.name
                     findViewById<TextView>(R.id.tv_address).text = data.address ?: "暂无地址"
                     // A true state means the item is out on loan; false shows it as free.
                     findViewById<TextView>(R.id.tv_state).text = if (data.state) "租借中" else "空闲"
                     findViewById<ImageView>(R.id.iv_coll).setImageResource(if (data.is_collect) R.mipmap.icon_coll_yes else R.mipmap.icon_coll_no)

                     // Of the three rows only the contact row is built with the button flag, icon
                     // and action label, and onItemChildClick handles only that row.
                     val list = arrayListOf<DetailsInfoAdapterEntity>()
                     list.add(
                         DetailsInfoAdapterEntity(
                             R.mipmap.bggk,
                             "所属场馆",
                             data.stadium_name,
                             false,
                             null,
                             null
                         )
                     )
                     list.add(
                         DetailsInfoAdapterEntity(
                             R.mipmap.lx,
                             "数量",
                             data.number.toString(),
                             false,
                             null,
                             null
                         )
                     )
                     // Joins name and phone with a colon only when a name exists, e.g. name "A"
                     // with tel "123" gives "A:123", while an empty name gives just "123".
                     list.add(
                         DetailsInfoAdapterEntity(
                             R.mipmap.icon_telephone_1,
                             "联系人",
                             "${if (data.tel_username.isNullOrEmpty()) "" else "${data.tel_username}:"}${data.tel}",
                             true,
                             R.mipmap.icon_telephone,
                             "拨打"
                         )
                     )
                     // Replaces the adapter's list in place instead of appending, so each refresh
                     // shows exactly these three rows.
                     mAdapter.data.clear()
                     mAdapter.data.addAll(list)
                     mAdapter.notifyDataSetChanged()

                     // Hands the intro to the base class for the web view, with a fixed
                     // placeholder when it is null.
                     initDataView(data.intro ?: "暂无简介", null, findViewById<WebView>(R.id.web_view), null)
                 }

                 // With tag "NO" the button is always enabled for a new booking, whatever
                 // make_info says. Otherwise statuses 1 to 5 set its text and state; a null
                 // make_info or any other status leaves the button as it was.
                 if (tag == "NO") {
                     findViewById<TextView>(R.id.submit).isEnabled = true
                     findViewById<TextView>(R.id.submit).text = "立即预约"
                 } else {
                     t.data?.make_info?.let {
                         when (it.status) {
                             1 -> {
                                 findViewById<TextView>(R.id.submit).text = "已通过"
                                 findViewById<TextView>(R.id.submit).isEnabled = false
                             }
                             2 -> {
                                 findViewById<TextView>(R.id.submit).text = "已取消"
                                 findViewById<TextView>(R.id.submit).isEnabled = false
                             }
                             3 -> {
                                 // Left enabled because onClick turns a tap on this status into a
                                 // cancel request.
                                 findViewById<TextView>(R.id.submit).text = "审核中(点击取消预约)"
                                 findViewById<TextView>(R.id.submit).isEnabled = true
                             }
                             4 -> {
                                 // Left enabled because onClick shows the rejection reason for
                                 // this status.
                                 findViewById<TextView>(R.id.submit).text = "已拒绝(点击查看理由)"
                                 findViewById<TextView>(R.id.submit).isEnabled = true
                             }
                             5 -> {
                                 findViewById<TextView>(R.id.submit).text = "已过期"
                                 findViewById<TextView>(R.id.submit).isEnabled = false
                             }
                         }
                     }
                 }
         }
        }

    /**
     * The row is recognised by its key label, so renaming the contact row's label in
     * equipmentDetail would stop the call action; an empty phone number is ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        val entity = mAdapter.data[position] as DetailsInfoAdapterEntity
        if (view != null) {
            if (view.id == com.rallemex.culturalcentreofnanming.R.id.rl_button) {
                if (entity.key == "联系人"){
                    if (! data?.data?.data?.tel.isNullOrEmpty()){
                        toTelephone(data?.data?.data?.tel)
                    }
                }
            }
        }
    }

    /**
     * Set in init before the first refresh; refresh reads it, so it must not run before init.
     */
    lateinit var id : String
    var data: AppointmentEquipmentDetailsBean? = null
    /**
     * "NO" selects new-booking mode; "YES" selects the mode that acts on an existing booking.
     */
    var tag : String = "NO"
    var mAdapter : DetailsInfoAdapter = DetailsInfoAdapter()

    /**
     * Builds the Dagger component with a CommonModule bound to this activity and injects this
     * activity's fields.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
            DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
        }

    override fun setLayoutId(): Int {
            return R.layout.activity_appointment_equipment_details
        }

    override fun init() {

            // Missing extras give an empty id and the "NO" booking mode.
            id = intent.getStringExtra(ID) ?: ""
            tag = intent.getStringExtra(TAG) ?: "NO"
            barToTransparent()
            initStatusBar(this, findViewById(R.id.img_btn_back))
            setKongClick()
            refresh()

            initRecyclerView(mContext, findViewById(R.id.rec_content), mAdapter)
            // Needed so the contact row's button reaches onItemChildClick.
            mAdapter.onItemChildClickListener = this

            // Routes clicks on the address row, the picture and the submit button to onClick,
            // which handles exactly these three ids.
            RxViewUtils.throttleFirstClick(
                this, findViewById(R.id.rl_button), findViewById(R.id.image_view), findViewById(
                    R.id.submit))
        }

    override fun onClick(v: View?) {
        super.onClick(v)
            when (v?.id) {
                com.rallemex.culturalcentreofnanming.R.id.rl_button->{
                    // Before the details arrive there is nothing to show, so the click is dropped.
                    val getData = data ?: return
                    if (getData.data?.data?.address.isNullOrEmpty()) {
                        RxToast.warning("地址未知")
                        return
                    }
                    SelectMapPopupWindow(this, data?.data?.data?.address, "", "").show()
                }
                com.rallemex.culturalcentreofnanming.R.id.image_view->{
                    data?.data?.data?.img?.let {
                        BigPictureActivity.startActivity(this, 0, arrayListOf(StringUtils.checkMidiaUrl(it)))
                    }
                }
                com.rallemex.culturalcentreofnanming.R.id.submit->{
                    // Nothing below runs unless the login check passes.
                    if (mUserHelper.isLoginOrPerfection(this)) {
                        // Checked before the tag, so a rejected booking shows its reason in either
                        // mode.
                        if (data?.data?.make_info?.status == 4) {
                            OkDialog(mContext, """拒绝理由：${data?.data?.make_info?.reason ?: "未填写理由"}""").show()
                            return
                        }

                        if ("YES" == tag) {
                            // A cancel sends action "2" with empty date and period and a count of
                            // 0, where a booking sends "1" with real values.
                            if (data?.data?.make_info?.status == 3) {
                                mPresenter.makeInfo(3,
                                    mUserHelper.userId, id, "", "", "2", 0, "")
                                return
                            }
                        }

                        // Opens the confirmation window only when make_time is present; with no
                        // time slots the tap does nothing.
                        if ("NO" == tag) {
                            data?.data?.make_time?.let {
                                AppointmentConfirmPopupWindow(
                                    this,
                                    it as ArrayList<MakeTimeEntity>,
                                    data?.data?.data?.is_collect ?: false,
                                    true,
                                    object : AppointmentConfirmPopupWindow.CallBack {
                                        // Inside this method the parameter named data shadows the
                                        // activity's data field.
                                        override fun back(
                                            data: MakeTimeEntity,
                                            intro: String?,
                                            count: Int
                                        ) {
                                            // Takes only the first quantum's stage: "上午" becomes
                                            // "am", "下午" becomes "pm", and any other stage or an
                                            // empty list becomes an empty string. For example, a
                                            // slot whose first stage is "下午" is sent as "pm".
                                            mPresenter.makeInfo(3,
                                                mUserHelper.userId, id, data.date ?: "", when(data.quantum?.firstOrNull()?.stage) {
                                                    "上午" -> "am"
                                                    "下午" -> "pm"
                                                    else -> ""
                                                }, "1", count, intro ?: "")
                                        }

                                        // Here data means the activity's field again, so the
                                        // collect call uses the loaded item's id, or an empty
                                        // string before load.
                                        override fun back() {
                                            mPresenter.collect(
                                                mUserHelper.userId,
                                                data?.data?.data?.id?.toString() ?: "",
                                                "3"
                                            )
                                        }
                                    }).show()
                            }
                        }

                    }
                }
            }
        }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        // A login change alters per-user fields such as is_collect and make_info, so the details
        // are requested again.
        if (data.type == RxMessageConstants.LOGIN_CHANGE) {
            refresh()
        }
    }

    /**
     * Calls the base refresh first, then requests the details with the current user, whose answer
     * comes back to equipmentDetail or fail.
     */
    override fun refresh() {
            super.refresh()
            mPresenter.equipmentDetail(id, mUserHelper.userId, tag)
        }

}
