/*
 * Shows the logged-in user's profile page: avatar, name, four counters, verification badge,
 * sign-in state, a pending-review card, and buttons that open the user's lists, live streaming, a
 * QR code and settings. Each tap calls a presenter method, and the presenter answers through the
 * ViewInterface.MineFragmentView callbacks here, which update views found on the fragment's root
 * view. init wires the clicks and the refresh layout, then loads data. refresh requests mineInfo,
 * and a successful mineInfo reply then requests myCheckList. Shared state is the cached
 * qrCodeBean, the isTeam flag and fields on mUserHelper; every view lookup uses view!!, so
 * callbacks must arrive while the view exists.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.Manifest
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.LiveOsBean
import com.rallemex.culturalcentre.bean.MineInfoBean
import com.rallemex.culturalcentre.bean.MyCheckListBean
import com.rallemex.culturalcentre.bean.QrCodeBean
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.MineFragmentPresenter
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesDetailsActivity
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesListAuditActivity
import com.rallemex.culturalcentre.operation.ui.activities.CreateOrChangeTeamActivity
import com.rallemex.culturalcentre.operation.ui.activities.JoinVolunteerActivity
import com.rallemex.culturalcentre.operation.ui.activities.MyActivitiesListActivity
import com.rallemex.culturalcentre.operation.ui.activities.MyVolunteerActivitiesListActivity
import com.rallemex.culturalcentre.operation.ui.activities.TeamUserListActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyAppointmentListActivity
import com.rallemex.culturalcentre.operation.ui.appointment.MyCollAppointmentActivity
import com.rallemex.culturalcentre.operation.ui.msg.MessageListActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameMyWorksListActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveConfigureActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveingActivity
import com.rallemex.culturalcentre.operation.ui.video.MyVideoRecordActivity
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.AutoSwipeRefreshLayout
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.yancy.gallerypick.config.GalleryPick
import java.io.File

class MineFragment : BaseFragment<MineFragmentPresenter>() , ViewInterface.MineFragmentView {

    /**
     * Cached reply of the last successful qrCode request. The QR button reuses it while its qrCode
     * is non-empty, so repeated taps skip the network call.
     */
    var qrCodeBean: QrCodeBean? = null
    /**
     * Chooses where the team button goes: true opens TeamUserListActivity, false opens
     * CreateOrChangeTeamActivity. It is set from group_status in mineInfo and from team Rx
     * messages, and it starts true before any data arrives.
     */
    var isTeam=true
    override fun setLayoutId(): Int = R.layout.fragment_mine

    /**
     * Called with null when nobody is logged in, and with the presenter's reply otherwise. In both
     * cases it first stops refreshing through closeRefreshLayout and calls showRecContent, so a
     * reply that fails checkData still ends the loading state.
     */
    override fun mineInfo(t: MineInfoBean?) {
        closeRefreshLayout(view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout))
        showRecContent()
        // Logged-out state: the avatar gets an empty URL, the name gets the not-logged-in label,
        // all four counters show 0, setRegisterBotton(null) hides the badge, and the live button
        // is hidden.
        if (t==null){
            GlideUtils.loadImageCircleCrop(activity,"",view!!.findViewById(R.id.user_head))
            view!!.findViewById<TextView>(R.id.tv_user_name).text="未登录"
            view!!.findViewById<TextView>(R.id.tv_activities_number).text=0.toString()
            view!!.findViewById<TextView>(R.id.tv_appointment_number).text=0.toString()
            view!!.findViewById<TextView>(R.id.tv_coll_number).text=0.toString()
            view!!.findViewById<TextView>(R.id.tv_jifens_number).text=0.toString()
            setRegisterBotton(null)
            view!!.findViewById<TextView>(R.id.tv_volunteer).visibility=View.GONE
            setSignUi(null)
            ViewUtils.setGone(false,view!!.findViewById<TextView>(R.id.tv_start_live))
        }else if (checkData(t,true)) {
            // A reply that passes checkData triggers the pending-review request for the same user
            // id. A reply that fails leaves the previous screen values in place.
            mPresenter.myCheckList(mUserHelper.userId)
            t.data?.let {
                GlideUtils.loadImageCircleCrop(activity, StringUtils.checkMidiaUrl(it.head_img),view!!.findViewById(R.id.user_head))
                view!!.findViewById<TextView>(R.id.tv_user_name).text=it.username
                view!!.findViewById<TextView>(R.id.tv_activities_number).text=it.act_num.toString()
                view!!.findViewById<TextView>(R.id.tv_appointment_number).text=it.make_num.toString()
                view!!.findViewById<TextView>(R.id.tv_coll_number).text=it.collect_num.toString()
                view!!.findViewById<TextView>(R.id.tv_jifens_number).text=it.score.toString()
                setRegisterBotton(it.is_approve)
                ViewUtils.setGone(it.is_volun,view!!.findViewById<TextView>(R.id.tv_volunteer))
                // Stored on mUserHelper so that onClick can later decide, without a new request,
                // whether the volunteer button opens the volunteer list (value 1) or offers the
                // join dialog.
                mUserHelper.volunteer = it.volun_status
                setRegisterBotton(it.is_approve)
                setSignUi(it.today_sign)
                ViewUtils.setGone(it.is_live,view!!.findViewById<TextView>(R.id.tv_start_live))
                // For example, group_status 3 sets isTeam to false, and the team button then opens
                // CreateOrChangeTeamActivity. Any other value sets it to true.
                isTeam=it.group_status!=3
            }
        }
    }

    /**
     * Reply to finishlive, which is requested when the user declines to resume a live session in
     * getLiveState. On success the configure screen opens for a new session.
     */
    override fun finishlive(t: CommonData) {
        if(checkData(t,false)){
            startActivity(activity, LiveConfigureActivity::class.java)
        }
    }

    /**
     * Reply to the live button. When state is true, a dialog offers to resume: confirming opens
     * LiveingActivity with pushUrl and cid as the "url" and "cid" extras, using empty strings if
     * either is missing. The listener set on cancelLister ends the old session through finishlive,
     * and that reply opens LiveConfigureActivity. When state is false, LiveConfigureActivity opens
     * directly.
     */
    override fun getLiveState(t: LiveOsBean) {
        if(checkData(t,false)){
            t.data?.let {
                if(it.state){
                    val dialog=CommonDialog(mContext,"是否恢复上次直播进度","是","重新创建直播间",object : CallBack {
                        override fun back() {
                            startActivity(mContext, LiveingActivity::class.java, arrayOf("url","cid"),arrayOf(t.data?.pushUrl?:"",t.data?.cid?:""))
                        }

                    })
                    dialog.cancelLister = (object :CallBack{
                        override fun back() {
                            mPresenter.finishlive(it.cid?:"")
                        }
                    })
                    dialog.show()
                }else{
                    startActivity(activity, LiveConfigureActivity::class.java)
                }
            }
        }
    }

    /**
     * Builds the pending-review card. Entries from activity_self, activity_group and volunteer are
     * merged in that order, each tagged in intro with its source name, and only the first entry is
     * shown on the card.
     */
    override fun myCheckList(t: MyCheckListBean?) {
        // With a null argument, as when logged out, t?.code==200 is false and the card is hidden.
        // A 200 reply with null data leaves the card visible. When data is present, the check on
        // the merged list below decides instead.
        ViewUtils.setGone(t?.code==200,view!!.findViewById<ConstraintLayout>(R.id.cl_examine))
        t?.data?.let {
            val list=ArrayList<ActivitiesEntity>()
            it.activity_self?.forEach {
                it.intro="activity_self"
                list.add(it)
            }
            it.activity_group?.forEach {
                it.intro="activity_group"
                list.add(it)
            }
            it.volunteer?.forEach {
                it.intro="volunteer"
                list.add(it)
            }
            ViewUtils.setGone(list.isNotEmpty(),view!!.findViewById<ConstraintLayout>(R.id.cl_examine))
            if(list.isNotEmpty()){
                val entity=list[0]
                view!!.findViewById<TextView>(R.id.tv_activities_name).text=entity.title
                // The more link appears only for two or more entries. For example, three merged
                // entries show it with the count 3, and a tap passes all three to
                // ActivitiesListAuditActivity as the parcelable "list" extra.
                ViewUtils.setGone(list.size!=1,view!!.findViewById<TextView>(R.id.tv_activities_more))
                view!!.findViewById<TextView>(R.id.tv_activities_more).text="查看所有("+list.size+")>"
                view!!.findViewById<TextView>(R.id.tv_state).text=entity.getStatusTxt()
                GlideUtils.loadImageCircleCrop(activity, StringUtils.checkMidiaUrl(entity.head_img),view!!.findViewById(R.id.iv_user_head))
                view!!.findViewById<TextView>(R.id.tv_create_time).text=entity.create_time
                RxViewUtils.throttleFirstClick(view!!.findViewById<ConstraintLayout>(R.id.cl_examine), object : RxViewUtils.RxViewOnClickListener {
                    override fun onClick(v: View) {
                        // The details screen receives the entity id and type "2" when objects is
                        // 0, and type "1" otherwise.
                        startActivity(activity, ActivitiesDetailsActivity::class.java, arrayOf("id","type"),arrayOf(entity.id.toString(),if(entity.objects==0) 2.toString() else 1.toString()))
                    }
                })
                RxViewUtils.throttleFirstClick(view!!.findViewById<TextView>(R.id.tv_activities_more), object : RxViewUtils.RxViewOnClickListener {
                    override fun onClick(v: View) {
                        val intent=Intent(activity,ActivitiesListAuditActivity::class.java)
                        intent.putParcelableArrayListExtra("list",list)
                        activity?.startActivity(intent)
                    }
                })
                // Tapping the entry's avatar opens BigPictureActivity at index 0 with a one-item
                // list holding the normalized head_img URL.
                RxViewUtils.throttleFirstClick(view!!.findViewById<ImageView>(R.id.iv_user_head), object : RxViewUtils.RxViewOnClickListener {
                    override fun onClick(v: View) {
                        BigPictureActivity.startActivity(activity,0, arrayListOf(StringUtils.checkMidiaUrl(entity.head_img)))
                    }
                })
            }

        }
    }

    /**
     * Reply to the sign button. Success switches the button to the signed state without reloading
     * the profile.
     */
    override fun userSign(t: CommonData) {
        if (checkData(t,false))setSignUi(true)
    }

    /**
     * Three states. null means logged out: the label shows the not-logged-in text and the button
     * stays enabled, so a tap reaches the login check in onClick. true shows the signed label and
     * disables the button. false shows the sign label and enables it.
     */
    private fun setSignUi(todaySign:Boolean?){
        if(todaySign==null){
            view!!.findViewById<TextView>(R.id.submit_sign).text="未登录"
            view!!.findViewById<TextView>(R.id.submit_sign).isEnabled=true
        }else {
            view!!.findViewById<TextView>(R.id.submit_sign).isEnabled=!todaySign
            if(todaySign){
                view!!.findViewById<TextView>(R.id.submit_sign).text="已签到"
            }else{
                view!!.findViewById<TextView>(R.id.submit_sign).text="签到"
            }
        }
    }

    /**
     * Last step of changing the avatar, after the uploaded path has been saved to the profile. It
     * triggers the refresh layout's autoRefresh instead of setting the image locally.
     */
    override fun upUserHead(t: CommonData,url:String) {
        if (checkData(t,false)){
            view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }
    }

    /**
     * null hides the badge, which is the logged-out case. true shows the verified text with the
     * accent colour and the yes icon; false shows the unverified text with color_8 and the no
     * icon. The styling is skipped while the fragment has no activity.
     */
    private fun setRegisterBotton(is_approve:Boolean?) {
        ViewUtils.setGone(is_approve!=null,view!!.findViewById<TextView>(R.id.tv_register))
        activity?.let {
            if (is_approve == true) {
                view!!.findViewById<TextView>(R.id.tv_register).setTextColor(ContextCompat.getColor(it,R.color.color_accent_1))
                view!!.findViewById<TextView>(R.id.tv_register).text = "已认证"
                ViewUtils.setTextViewDawable(it,view!!.findViewById<TextView>(R.id.tv_register), R.mipmap.icon_renzheng_yes, 0)
            } else if(is_approve==false) {
                view!!.findViewById<TextView>(R.id.tv_register).setTextColor(ContextCompat.getColor(it,R.color.color_8))
                view!!.findViewById<TextView>(R.id.tv_register).text = "未认证"
                ViewUtils.setTextViewDawable(it,view!!.findViewById<TextView>(R.id.tv_register), R.mipmap.icon_renzheng_no, 0)
            }
        }
    }

    /**
     * Every request failure goes to showFailText on the refresh layout. The last argument is true
     * only for code 0.
     */
    override fun fail(code: Int, e: Throwable) {
        showFailText(view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout), e,code==0)
    }

    /**
     * Runs once the view exists. Each listed view sends throttled clicks to onClick, then the
     * refresh layout is set up and data is loaded. When logged out, both data callbacks are called
     * with null to draw the empty state without any request.
     */
    override fun init() {
        initStatusBar(activity,view!!.findViewById<ImageView>(R.id.iv_set))
        RxViewUtils.throttleFirstClick(this,
                view!!.findViewById<ImageView>(R.id.iv_msg),
                view!!.findViewById<ImageView>(R.id.iv_set),
                view!!.findViewById<RelativeLayout>(R.id.rl_my_appointment),
                view!!.findViewById<RelativeLayout>(R.id.rl_my_coll),
                view!!.findViewById<TextView>(R.id.tv_my_team),
                view!!.findViewById<TextView>(R.id.tv_my_volunteer),
                view!!.findViewById<ImageView>(R.id.iv_qr),
                view!!.findViewById<RelativeLayout>(R.id.rl_my_activities),
                view!!.findViewById<TextView>(R.id.tv_start_live),
                view!!.findViewById<TextView>(R.id.tv_my_online_game),
                view!!.findViewById<TextView>(R.id.submit_sign),
                view!!.findViewById<ImageView>(R.id.user_head),
                view!!.findViewById<TextView>(R.id.tv_video_record),
                view!!.findViewById<TextView>(R.id.user_change),
                view!!.findViewById<TextView>(R.id.tv_user_name),
                view!!.findViewById<RelativeLayout>(R.id.rl_my_jifen))

        initRefreshView(view!!.findViewById(R.id.refresh_layout))
        setKongClick()
        if(mUserHelper.isLogin){
            refresh()
        }else{
            mineInfo(null)
            myCheckList(null)
        }
    }

    /**
     * When logged in, only mineInfo is requested here. The review list is requested from
     * mineInfo's reply, so the two always load in that order.
     */
    override fun refresh() {
        super.refresh()
        if(mUserHelper.isLogin){
            mPresenter.mineInfo(mUserHelper.userId)
        }else{
            mineInfo(null)
            myCheckList(null)
        }
    }

    /**
     * Reply to the QR button. A valid reply is cached before it is shown, so later taps reuse it.
     */
    override fun qrCode(t: QrCodeBean) {
        if (checkData(t,false)){
            qrCodeBean=t
            showQrView()
        }
    }

    /**
     * Used both for a fresh reply and for the cached value. If data is missing or its qrCode is
     * empty, a warning toast appears instead of opening QrCodeActivity.
     */
    private fun showQrView() {
        val bean= qrCodeBean?.data
        if(bean==null||bean.qrCode.isNullOrEmpty()){
            RxToast.warning("未获取到该账号二维码")
        }else{
            QrCodeActivity.startActivity(activity,bean)
        }
    }

    /**
     * Only the first file is uploaded, under the field name head_img. The reply arrives in
     * sendpic, carrying the stored image path.
     */
    override fun lubanGetPhoto(files: ArrayList<File>) {
        super.lubanGetPhoto(files)
        if(files.isNotEmpty())mPresenter.sendpic("head_img",files[0])
    }

    /**
     * The upload succeeded, so the returned img path, or an empty string if it is absent, is saved
     * as the user's head image through upUserHead.
     */
    override fun sendpic(t: ImgSendBean) {
        if (checkData(t,false)){
            mPresenter.upUserHead(mUserHelper.userId,t.data?.img?:"")

        }
    }

    /**
     * First step of the avatar upload chain in this class. The first chosen path is wrapped as a
     * File and passed to lubanGetPhoto; a null or empty list does nothing.
     */
    override fun getPhoto(photoList: List<String>?) {
        super.getPhoto(photoList)
        if(!photoList.isNullOrEmpty()){
            lubanGetPhoto(arrayListOf(File(photoList[0])))
        }
    }

    /**
     * Result of UserInfoActivity, which the user_change click starts with request code 0. -1 is
     * Activity.RESULT_OK, and the "data" extra holds the new head image URL, which is shown at
     * once without a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==0&&-1 == resultCode&&data!=null){
            val url=data.getStringExtra("data")
            GlideUtils.loadImageCircleCrop(activity, StringUtils.checkMidiaUrl(url),view!!.findViewById(R.id.user_head))
        }
    }

    /**
     * Most branches first call mUserHelper.isLoginOrPerfection(activity) and act only when it
     * returns true; a when block with that single condition does nothing otherwise. user_change
     * checks isLogin itself instead, and when logged out it opens the login screen and shows a
     * toast.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.iv_set ->{
                startActivity(activity,SetActivity::class.java)
            }
            R.id.iv_qr ->{
                when{
                    // With a cached non-empty QR code the QR screen opens immediately. Otherwise
                    // qrCode is requested, and its reply shows the code.
                    mUserHelper.isLoginOrPerfection(activity)->{
                        if(qrCodeBean?.data?.qrCode.isNullOrEmpty()) {
                            mPresenter.qrCode(mUserHelper.userId)
                        }else{
                            showQrView()
                        }
                    }
                }
            }
            R.id.tv_user_name ->{
                // Only the call itself matters here; its Boolean result is not used.
                mUserHelper.isLoginOrPerfection(activity)
            }
            R.id.user_head ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        // Camera and storage permissions are requested first. doThing then opens
                        // the gallery picker configured by openPhoto(true,1,1), and the upload
                        // chain in this class starts at getPhoto.
                        getPermission(arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                ,"该功能需要相机权限和读写存储卡权限，是否前去开启？",object : EmptyPermissionView(){
                            override fun doThing() {
                                GalleryPick.getInstance().setGalleryConfig(openPhoto(true,1,1)).open(activity)
                            }
                        })
                    }
                }
            }
            R.id.tv_my_volunteer ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        // Uses the volun_status that mineInfo cached. Any value other than 1 shows
                        // the join dialog, and confirming it opens JoinVolunteerActivity.
                        if(mUserHelper.volunteer==1) {
                            startActivity(activity, MyVolunteerActivitiesListActivity::class.java)
                        }else{
                            CommonDialog(mContext,"你还不是志愿者，是否申请加入志愿者？",object : CallBack{
                                override fun back() {
                                    startActivity(activity,JoinVolunteerActivity::class.java)
                                }
                            }).show()
                        }
                    }
                }
            }
            R.id.tv_my_team ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        // isTeam holds whichever value was set last, by mineInfo or by the team Rx
                        // message.
                        if(isTeam){
                            startActivity(activity, TeamUserListActivity::class.java)
                        }else {
                            startActivity(activity, CreateOrChangeTeamActivity::class.java)
                        }

                    }
                }
            }
            R.id.rl_my_activities ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(activity, MyActivitiesListActivity::class.java)
                    }
                }
            }
            R.id.tv_start_live ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        // No screen opens here. The getLiveState reply decides between resuming a
                        // session and configuring a new one.
                        mPresenter.getLiveState(mUserHelper.userId)
                    }
                }
            }
            R.id.tv_my_online_game ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(activity, OnlineGameMyWorksListActivity::class.java)
                    }
                }
            }
            R.id.rl_my_appointment ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(activity, MyAppointmentListActivity::class.java)
                    }
                }
            }
            R.id.rl_my_coll ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(activity, MyCollAppointmentActivity::class.java)
                    }
                }
            }
            R.id.tv_video_record ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(activity, MyVideoRecordActivity::class.java)
                    }
                }
            }
            R.id.iv_msg ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(activity,MessageListActivity::class.java)

                    }
                }
            }
            R.id.submit_sign ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        // The button is disabled once today's sign-in is recorded, so this branch
                        // runs only while the user has not signed in or is logged out.
                        mPresenter.userSign(mUserHelper.userId)
                    }
                }
            }
            R.id.user_change ->{
                if(mUserHelper.isLogin){
                    // Request code 0 matches the check in onActivityResult, which shows the
                    // returned head image.
                    startActivity(this,UserInfoActivity::class.java, 0)
                }else {
                    activity?.startActivity(Intent(context, LoginOrRegisterActivity::class.java))
                    RxToast.info("需要先登录")
                }
            }
            R.id.rl_my_jifen ->{
                when{
                    mUserHelper.isLoginOrPerfection(activity)->{
                        startActivity(mContext,IntegralListActivity::class.java)
                    }
                }
            }
        }
    }

    // Type 7 carries the team state; types 1, 5, 6 and 8 trigger a refresh while the page is shown
    override fun rxBusBackLazyloading(data: RxMessageObject) {
        // The Boolean check guards the cast, so a team message carrying any other payload changes
        // nothing. Refresh messages are acted on only while the view is initiated and visible to
        // the user.
        if(data.type==RxMessageConstants.TEAM_CREATE_OR_DELETE&&data.any is Boolean) {
            isTeam=data.any as Boolean
        }else if((data.type==RxMessageConstants.LOGIN_CHANGE||RxMessageConstants.VOLUNTEER_CHANGE==data.type||RxMessageConstants.COLL_CHANGE==data.type||RxMessageConstants.ACTIVITIES_JOIN==data.type)
                &&isViewInitiated&&isVisibleToUser){
            view!!.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).autoRefresh()
        }

    }

    /**
     * Builds the Dagger component from the app component plus a CommonModule that wraps this
     * fragment, then injects this fragment's fields.
     */
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }

}
