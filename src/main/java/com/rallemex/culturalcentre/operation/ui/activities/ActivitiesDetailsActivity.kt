/*
 * Shows the details of one activity, either an ordinary activity or a volunteer activity depending
 * on the "type" intent extra, and lets the user apply, cancel or join from the bottom button. init
 * reads the type, wires the info list and the click throttling, then refresh asks the presenter
 * for details by the ID extra. activitiesDetails caches the response fields the click handlers
 * need, fills the header and web intro, then rebuilds the info list and the bottom bar from the
 * same entity. A successful apply, a login change or a team change calls refresh again, so the
 * page redraws from a new response. The countdown timer is cancelled before each replacement and
 * in onDestroy.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.content.Intent
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.ActivitiesDetailsBean
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.DetailsInfoAdapterEntity
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.DetailsInfoAdapter
import com.rallemex.culturalcentre.operation.presenter.VolunteerActivitiesPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.TimeUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.rallemex.culturalcentre.view.dialog.OkDialog
import com.rallemex.culturalcentre.view.popwindow.SelectMapPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter

class ActivitiesDetailsActivity : BaseWebViewTextActivity<VolunteerActivitiesPresenter>(), ViewInterface.VolunteerActivitiesDetailsActivityView {
    /**
     * Holds the id from the last response, not the intent extra; it stays null until the first
     * response, so the let blocks in onClick do nothing before then.
     */
    var activitiesId: Int? = null
    /**
     * Holds only the latest countdown; initBottomView cancels the old one before it creates
     * another.
     */
    private var timer: CountDownTimer? = null
    var lat: String? = null
    var lon: String? = null
    var tel: String? = null
    var address: String? = null
    /**
     * Holds the activity status code from the last response; onClick reads it to choose its
     * branch, while the bottom bar reads the entity directly.
     */
    var status: Int? = null
    var apply_status: Int? = null
    /**
     * A value of 1 lets a volunteer apply straight away; any other value sends the user to
     * JoinVolunteerActivity first.
     */
    var volun_status: Int = 0
    var child_info: Int = 2//类型:2=普通活动,1=儿童活动
    var group_status: Int = 0
    var objects: Int = 1   //1=>个人，2=>团队
    var img: String? = null//查看大图用的
    var apply_remark: String? = null//拒绝理由

    /**
     * 活动详情
     */
    override fun activitiesDetails(t: ActivitiesDetailsBean) {
        // The !! reads below throw if the response omits child_info, group_status, objects or
        // volun_status.
        if (checkData(t, true) && t.data != null) {
            GlideUtils.loadImage(this, StringUtils.checkMidiaUrl(t.data?.img), findViewById<ImageView>(R.id.image_view))
            lat = t.data?.lat
            lon = t.data?.lon
            tel = t.data?.tel
            address = t.data?.address
            status = t.data?.status
            apply_status = t.data?.apply_status
            child_info = t.data?.child_info!!
            group_status = t.data?.group_status!!
            objects = t.data?.objects!!
            img = t.data?.img
            volun_status = t.data?.volun_status!!
            // The volunteer flag is also written into the shared user helper, so other screens
            // using mUserHelper see the latest value.
            mUserHelper.volunteer = t.data?.volun_status!!
            apply_remark = t.data?.reason//拒绝理由
            activitiesId = t.data?.id

            findViewById<TextView>(R.id.tv_title).setText(t.data?.title)
            findViewById<TextView>(R.id.tv_create_time).setText(t.data?.create_time + " 发布")
            // The individual or team label is shown only for ordinary activities; an objects value
            // other than 1 or 2 gives an empty label.
            if (type == 1) {
                findViewById<TextView>(R.id.activity_type).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.activity_type).setText(when (t.data?.objects) {
                    1 -> "个人活动"
                    2 -> "团队活动"
                    else -> ""
                })

            } else findViewById<TextView>(R.id.activity_type).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_type_name).setText(t.data?.getStatusTxt())
            var html = "暂无简介"
            // If the intro is null, the placeholder text is rendered in the web view instead.
            if (t.data?.intro != null) html = t.data?.intro!!
            initDataView(html, null, findViewById<WebView>(R.id.web_view), null)

            // Both builders read the fresh entity rather than the cached fields, so the list and
            // the bar always match this response.
            initListView(t.data!!)
            initBottomView(t.data!!)

        }
    }

    /**
     * 志愿者活动报名
     */
    override fun volunteerApply(t: CommonData) {
        if (checkData(t, false)) {
            // Posts ACTIVITIES_JOIN so that RxBus subscribers learn of the change, then reloads
            // this page to update the button text.
            RxBus.getDefault().post(RxMessageConstants.ACTIVITIES_JOIN)
            refresh()
        }
    }

    private fun initBottomView(t: ActivitiesEntity) {
        // Statuses 1, 4 and 6 hide the places box, the button and the countdown together.
        if (t.status == 6 || t.status == 4 || t.status == 1) {
            //新建还没开始，报名已结束，活动已结束
            findViewById<ConstraintLayout>(R.id.cl_surplus).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_type_button).setVisibility(View.GONE)
            findViewById<TextView>(R.id.countdown).setVisibility(View.GONE)
        } else {
            // Any status outside 1 to 6 also falls through to the else branch that hides the bar.
            if (t.status == 2 || t.status == 3 || t.status == 5) {
                findViewById<TextView>(R.id.countdown).setVisibility(View.GONE)
                findViewById<ConstraintLayout>(R.id.cl_surplus).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.tv_type_button).setVisibility(View.VISIBLE)
                // Status 5 always shows "不限" and status 3 always shows 0, without reading number
                // or apply_number.
                if (t.status == 5) {
                    findViewById<TextView>(R.id.tv_surplus_0).setText("不限")
                    findViewById<TextView>(R.id.tv_surplus_1).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_surplus_2).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_surplus_3).setVisibility(View.GONE)
                } else if (t.status == 3) {
                    findViewById<TextView>(R.id.tv_surplus_0).setText("0")
                    findViewById<TextView>(R.id.tv_surplus_1).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_surplus_2).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.tv_surplus_3).setVisibility(View.GONE)
                } else {
                    when {
                        // A number of -1 means no cap, the same rule initListView uses for the
                        // quota row.
                        t.number == -1 -> {
                            findViewById<TextView>(R.id.tv_surplus_0).setText("不限")
                            findViewById<TextView>(R.id.tv_surplus_1).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_surplus_2).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_surplus_3).setVisibility(View.GONE)
                        }
                        // Shows the remaining places one digit per box, for example number 120 and
                        // apply_number 15 give "105", which is shown as 1, 0 and 5 with
                        // tv_surplus_3 hidden. The three later boxes are hidden first, so digits
                        // left by an earlier refresh with a longer number disappear.
                        t.number!! >= t.apply_number!! -> {
                            findViewById<TextView>(R.id.tv_surplus_1).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_surplus_2).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_surplus_3).setVisibility(View.GONE)
                            var num = (t.number!! - t.apply_number!!).toString()
                            findViewById<TextView>(R.id.tv_surplus_0).setText(num[0].toString())
                            if (num.length > 1) {
                                findViewById<TextView>(R.id.tv_surplus_1).setVisibility(View.VISIBLE)
                                findViewById<TextView>(R.id.tv_surplus_1).setText(num[1].toString())
                            }
                            if (num.length > 2) {
                                findViewById<TextView>(R.id.tv_surplus_2).setVisibility(View.VISIBLE)
                                findViewById<TextView>(R.id.tv_surplus_2).setText(num[2].toString())
                            }
                            if (num.length > 3) {
                                findViewById<TextView>(R.id.tv_surplus_3).setVisibility(View.VISIBLE)
                                findViewById<TextView>(R.id.tv_surplus_3).setText(num[3].toString())
                            }
                        }
                        else -> {
                            // Reached when apply_number is greater than number, so the box shows 0
                            // instead of a negative count.
                            findViewById<TextView>(R.id.tv_surplus_0).setText("0")
                            findViewById<TextView>(R.id.tv_surplus_1).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_surplus_2).setVisibility(View.GONE)
                            findViewById<TextView>(R.id.tv_surplus_3).setVisibility(View.GONE)
                        }
                    }
                }
                // The countdown was set to GONE above, so it stays hidden when there is no end
                // time or the end time has already passed.
                if (t.apply_end_time != null) {
                    // Cancelling first keeps two timers from both writing to the countdown view
                    // after a refresh.
                    timer?.cancel()
                    val endTime = TimeUtils.getStringToDate(t.apply_end_time, "yyyy-MM-dd HH:mm:ss")
                    if (endTime > System.currentTimeMillis()) {
                        findViewById<TextView>(R.id.countdown).setVisibility(View.VISIBLE)
                        // Counts from the remaining milliseconds, ticking every 1000 ms; for an
                        // end time 90 s away, the first tick gets about 90000. onFinish leaves the
                        // last text in place.
                        timer = object : CountDownTimer(endTime - System.currentTimeMillis(), 1000) {

                            override fun onTick(millisUntilFinished: Long) {
                                findViewById<TextView>(R.id.countdown).setText(TimeUtils.countDownTimerToString(millisUntilFinished))
                            }
                            override fun onFinish() {
                            }
                        }
                        timer?.start()
                    }
                }

                // When logged in, apply_status picks the button text first, and status is used
                // only when apply_status matches none of the listed codes. The codes differ by
                // type: 3 means pending review for volunteer activities but expired for ordinary
                // ones, where 5 means pending.
                if (mUserHelper.isLogin) {
                    when (type) {
                        2 -> {
                            when (t.apply_status) {
                                1 -> findViewById<TextView>(R.id.tv_type_button).setText("已通过")
                                2 -> findViewById<TextView>(R.id.tv_type_button).setText("已取消")
                                3 -> findViewById<TextView>(R.id.tv_type_button).setText("待审核")
                                4 -> findViewById<TextView>(R.id.tv_type_button).setText("已拒绝")
                                else -> when (t.status) {
                                    2 -> findViewById<TextView>(R.id.tv_type_button).setText("立即报名")
                                    3 -> findViewById<TextView>(R.id.tv_type_button).setText("名额已满")
                                    5 -> findViewById<TextView>(R.id.tv_type_button).setText("直接前往")
                                }
                            }
                        }
                        1 -> {
                            when (t.apply_status) {
                                1 -> findViewById<TextView>(R.id.tv_type_button).setText("已通过")
                                2 -> findViewById<TextView>(R.id.tv_type_button).setText("已取消")
                                3 -> findViewById<TextView>(R.id.tv_type_button).setText("已失效")
                                4 -> findViewById<TextView>(R.id.tv_type_button).setText("已拒绝")
                                5 -> findViewById<TextView>(R.id.tv_type_button).setText("待审核")
                                else -> when (t.status) {
                                    2 -> findViewById<TextView>(R.id.tv_type_button).setText("立即报名")
                                    3 -> findViewById<TextView>(R.id.tv_type_button).setText("名额已满")
                                    5 -> findViewById<TextView>(R.id.tv_type_button).setText("直接前往")
                                }
                            }
                        }
                    }

                } else {
                    // When logged out, only the activity status decides the text, because no
                    // apply_status applies to the user.
                    when (t.status) {
                        2 -> findViewById<TextView>(R.id.tv_type_button).setText("立即报名")
                        3 -> findViewById<TextView>(R.id.tv_type_button).setText("名额已满")
                        5 -> findViewById<TextView>(R.id.tv_type_button).setText("直接前往")
                    }
                }
            } else {
                findViewById<ConstraintLayout>(R.id.cl_surplus).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tv_type_button).setVisibility(View.GONE)
                findViewById<TextView>(R.id.countdown).setVisibility(View.GONE)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.image_view -> {
                if (img != null) BigPictureActivity.startActivity(this, 0, arrayListOf(img!!))
            }
            // The branch runs only when the login check returns true. It then uses the cached
            // status, so before the first response status is null and nothing happens.
            com.rallemex.culturalcentreofnanming.R.id.tv_type_button -> if (mUserHelper.isLoginOrPerfection(this))
                when (status) {
                    3 -> RxToast.error("报名名额已满") //活动人数已满
                    1 -> RxToast.warning("报名尚未开始")//活动报名未开始
                    4 -> RxToast.warning("报名已结束")//报名已结束
                    6 -> RxToast.warning("活动已结束")
                    5 -> RxToast.success("")
                    // Only status 2 leads to apply or cancel actions; the branch is chosen by
                    // activity type and then by the user's apply_status.
                    2 -> when (type) {//待报名活动
                        2 -> when (apply_status) {//志愿者报名
                            1 -> RxToast.warning("审核通过不可取消")
                            2 -> RxToast.warning("已取消不可再次报名")
                            4 -> OkDialog(this, "已拒绝:理由$apply_remark").show()
                            // The dialog asks to cancel, and on confirm volunteerApply gets 2; the
                            // apply path below passes 3 instead.
                            3 -> activitiesId?.let { id ->
                                CommonDialog(mContext, "你确定要取消报名吗？取消报名不可再次报名", object : CallBack {
                                    override fun back() {
                                        mPresenter.volunteerApply(id, mUserHelper.userId, 2)
                                    }
                                }).show()
                            }
                            5 -> activitiesId?.let { id ->
                                if (volun_status != 1) CommonDialog(mContext, "你还不是志愿者，是否申请加入志愿者？", object : CallBack {
                                    override fun back() {
                                        startActivity(this@ActivitiesDetailsActivity, JoinVolunteerActivity::class.java)
                                    }
                                }).show()
                                else CommonDialog(mContext, "你确定要报名吗？", object : CallBack {
                                    override fun back() {
                                        mPresenter.volunteerApply(id, mUserHelper.userId, 3)
                                    }
                                }).show()
                            }
                        }
                        1 -> when (apply_status) {//活动报名
                            1 -> RxToast.warning("报名通过不可取消")
                            2 -> RxToast.warning("已取消不可再次报名")
                            4 -> OkDialog(this, "已拒绝:理由$apply_remark").show()
                            // The dialog asks to cancel, and on confirm applyCancel gets action 2
                            // with an empty name and card; a null id is sent as an empty string.
                            5 -> CommonDialog(mContext, "你确定要取消报名吗？", object : CallBack {
                                override fun back() {
                                    mPresenter.applyCancel(activitiesId?.toString()
                                            ?: "", mUserHelper.userId, 2, "", "", objects)
                                }
                            }).show()
                            3 -> RxToast.warning("该活动已失效")
                            6 -> when {
                                // Individual child activities first collect a name and card in
                                // another screen with request code 0; onActivityResult sends the
                                // application.
                                child_info == 1 && objects == 1 -> startActivity(this, ActivitiesInputNameCardActivity::class.java, 0)
                                objects == 2 && group_status == 2 -> {
                                    // Team activities with group_status 2 send the team
                                    // application at once, with no dialog; a null id is sent as 0.
                                    mPresenter.toGroup(activitiesId ?: 0, mUserHelper.userId)
                                }
                                objects == 2 && group_status == 3 -> CommonDialog(mContext, "您当前尚未加入任何团队，是否前去创建团队", object : CallBack {
                                    override fun back() {
                                        startActivity(mContext, CreateOrChangeTeamActivity::class.java)
                                    }
                                }).show()
                                else -> {
                                    // Every other case, including team activities with other
                                    // group_status values, asks for confirmation and then applies
                                    // with action 1 and an empty name and card.
                                    CommonDialog(mContext, "你确定要报名吗？", object : CallBack {
                                        override fun back() {
                                            mPresenter.applyCancel(activitiesId?.toString()
                                                    ?: "", mUserHelper.userId, 1, "", "", objects)
                                        }
                                    }).show()
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 0 with RESULT_OK and non-null data applies; the "name" and "card"
            // extras go in as the name and card arguments with action 1.
            0 -> if (resultCode == RESULT_OK) if (data != null) {
                mPresenter.applyCancel(activitiesId?.toString() ?: "", mUserHelper.userId, 1, data.getStringExtra("name"), data.getStringExtra("card"), objects)
            }
        }
    }

    /**
     * 活动报名（团队）
     */
    override fun toGroup(t: CommonData) {
        // Unlike volunteerApply, this posts no RxBus message and does not call refresh; the toast
        // falls back to "操作成功" when msg is null.
        if (checkData(t, false)) RxToast.success(t.msg ?: "操作成功")
    }

    private fun initListView(t: ActivitiesEntity) {
        // Maps status to the title color: 3 is red, 2 is color_accent_txt, 4 and 6 are color_a1,
        // and 1 and any unlisted status are white.
        var color = if (t.status == 1) R.color.white else when (t.status) {
            3 -> R.color.red
            2 -> R.color.color_accent_txt
            4, 6 -> R.color.color_a1
            else -> R.color.white
        }

        findViewById<TextView>(R.id.tv_type_name).setTextColor(ContextCompat.getColor(this, color))
        val list = arrayListOf<DetailsInfoAdapterEntity>()
        // Shows "applied/total", for example 15 applied of 120 gives "15/120", and a number of -1
        // gives "15/不限".
        list.add(DetailsInfoAdapterEntity(R.mipmap.hdme, "活动名额", t.apply_number.toString() + "/" + if (t.number == -1) "不限" else t.number.toString(), false, null, null))
        list.add(DetailsInfoAdapterEntity(R.mipmap.nlxz, "年龄限制", t.age_limit ?: "无", false, null, null))

        // The activity type row appears only for ordinary activities, so the rows after it shift
        // by one position.
        if (type == 1) list.add(DetailsInfoAdapterEntity(R.mipmap.lx, "活动类型", t.type_name, false, null, null))

        // Rows built with true and a button label are the only ones onItemChildClick acts on, and
        // it matches these exact label strings.
        list.add(DetailsInfoAdapterEntity(R.mipmap.hddz, "活动地址", t.address ?: "暂无地址", true, R.mipmap.icon_daohang, "导航"))
        list.add(DetailsInfoAdapterEntity(R.mipmap.hdnr, "报名时间", "开始：" + t.apply_start_time + "\n结束：" + t.apply_end_time, false, null, null))
        list.add(DetailsInfoAdapterEntity(R.mipmap.hdsj, "活动时间", "开始：" + t.start_time + "\n结束：" + t.end_time, false, null, null))
        // Prefixes "name:" only when the contact name is present, so a missing name shows only the
        // phone number.
        list.add(DetailsInfoAdapterEntity(R.mipmap.icon_telephone_1, "联系人", (if (t.tel_username.isNullOrEmpty()) "" else t.tel_username + ":") + t.tel, true, R.mipmap.icon_telephone, "拨打"))
        var quit = ""
        // Ordinary-activity entries end with a line break, and each entry is appended to quit.
        if (type == 1) {
            if (t.child_info == 1) quit = "类型：儿童活动\n"
            when (t.astrict_sex) {
                "2" -> quit += "性别限制：女\n"
                "1" -> quit += "性别限制：男\n"
            }
        } else if (type == 2) {
            // Volunteer entries are comma-separated. For example, astrict_sex "X" and degree
            // ["A","B"] build "X,学历要求：A,B,", and the final comma is removed below; an empty degree
            // list leaves "学历要求：" with no comma.
            if (!t.astrict_sex.isNullOrEmpty()) quit = t.astrict_sex + ","
            if (t.degree != null) quit += "学历要求："
            t.degree?.forEach { item ->
                quit += item + ","
            }
        }
        // Each check removes only one trailing separator, the comma from volunteer text or the
        // newline from ordinary text, for example "类型：儿童活动\n性别限制：女\n" loses its last newline.
        if (quit.endsWith(",")) quit = quit.substring(0, quit.length - 1)
        if (quit.endsWith("\n")) quit = quit.substring(0, quit.length - 1)
        // When there is no restriction at all, the row shows "无" instead of an empty value.
        if (quit.isEmpty()) quit = "无"
        list.add(DetailsInfoAdapterEntity(R.mipmap.qt, "其他", quit, false, null, null))
        // Replaces the adapter's list in place and then notifies it, so refreshes never add
        // duplicate rows.
        mAdpater.data.clear()
        mAdpater.data.addAll(list)
        mAdpater.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so the timer does not keep writing to the countdown view after the
        // activity is gone.
        timer?.cancel()
    }

    override fun fail(code: Int, e: Throwable) {
        // The error is shown through the base text view, with a flag that is true only when the
        // code is 0.
        showFailText(null, e, code == 0)
    }

    /**
     * This is created as a property initializer, so it already exists when init passes it to the
     * recycler view.
     */
    var mAdpater = DetailsInfoAdapter()
    override fun init() {
        // The TYPE extra must be present and numeric; a null or non-numeric value throws here
        // before the page loads.
        type = intent.getStringExtra(TYPE).toInt()
        barToTransparent()
        initStatusBar(this, findViewById<RelativeLayout>(R.id.img_btn_back))
        setKongClick()
        // refresh dispatches on type, so type must be assigned before this call.
        refresh()
        initRecyclerView(this, findViewById<RecyclerView>(R.id.rec_content), mAdpater)
        mAdpater.setOnItemChildClickListener(this)
        findViewById<RecyclerView>(R.id.rec_content).setNestedScrollingEnabled(false)
        // Throttles the two views whose ids onClick handles, so rapid taps on them are limited.
        RxViewUtils.throttleFirstClick(this, findViewById<TextView>(R.id.tv_type_button), findViewById<ImageView>(R.id.image_view))
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_volunteer_activities_details
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // The position comes from the same adapter, so its rows are always
        // DetailsInfoAdapterEntity items built by initListView.
        val t = mAdpater.data[position] as DetailsInfoAdapterEntity
        when {
            view?.id == com.rallemex.culturalcentreofnanming.R.id.rl_button -> {
                when {
                    t.bottonTxt == "导航" -> {
                        // Navigation uses the cached address, lat and lon from the response rather
                        // than the row text.
                        if (address.isNullOrEmpty()) RxToast.warning("暂无地址，无法导航")
                        else SelectMapPopupWindow(this, address, lat, lon).show()
                    }
                    // Dials the cached tel, not the row text, which may include the contact name
                    // prefix.
                    t.bottonTxt == "拨打" -> toTelephone(tel)
                }
            }
        }
    }

    override fun rxBusBack(t: RxMessageObject) {
        super.rxBusBack(t)
        when (t.type) {
            // Both messages reload the page, so apply_status, group_status and the button text
            // follow the new user or team.
            RxMessageConstants.TEAM_CREATE_OR_DELETE -> refresh()
            RxMessageConstants.LOGIN_CHANGE -> refresh()
        }
    }

    override fun refresh() {
        super.refresh()
        // Type 1 loads an ordinary activity and type 2 a volunteer activity; any other type sends
        // no request, and a missing ID is sent as an empty string.
        when (type) {
            1 -> mPresenter.activityDetail(mUserHelper.userId, intent.getStringExtra(ID) ?: "")
            2 -> mPresenter.volunteerActivitiesDetails(mUserHelper.userId, intent.getStringExtra(ID) ?: "")
        }
    }

    companion object {
        /**
         * The extra is read as a string and converted to an Int in init.
         */
        const val TYPE = "type"//1==普通活动 2==志愿者活动
        const val ID = "id"
    }

    /**
     * Stays 0 until init reads the extra, so branches that check for 1 or 2 match neither before
     * then.
     */
    var type = 0

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a CommonModule made with this
        // view, then injects this activity.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }
}
