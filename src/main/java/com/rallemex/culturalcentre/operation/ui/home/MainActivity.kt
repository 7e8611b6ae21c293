/*
 * Hosts the app's bottom-tab screens, built from a module configuration fetched from the server,
 * and runs a fixed start-up chain. Calling refresh asks the presenter for the configuration. Its
 * callback stores the button lists in mPowerHelper, builds the pager and tab buttons, and then
 * requests an update check. The update callback either shows an update dialog or goes straight on
 * to a session check that can log the user out. Separately, the push alias is registered while a
 * user is logged in, and bus messages about forced logins or login changes re-run that
 * registration or show the re-login dialog.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CheckUserInfoBean
import com.rallemex.culturalcentre.bean.ModuleConfigurationBean
import com.rallemex.culturalcentre.bean.ModuleConfigurationEntity
import com.rallemex.culturalcentre.bean.VersionBean
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.common.empty.EmptyOnPageChangeListener
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.MainPresenter
import com.rallemex.culturalcentre.operation.ui.activities.ActivitiesFragment
import com.rallemex.culturalcentre.operation.ui.appointment.AppointmentFragment
import com.rallemex.culturalcentre.operation.ui.down.DownLoadService
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.ActivityUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.rallemex.culturalcentre.view.dialog.UpdateAppDialog
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<MainPresenter>(), ViewInterface.MainActivityView {

    // Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
    // the first press always shows the hint.
    private var time: Long = 0
    // Shared re-login dialog, created once in init and reused for both the bus-driven forced
    // logout and the "lost" session result.
    var dialog: CommonDialog? = null
    // Created on the activity's thread and used only for delayed alias retries, so onDestroy can
    // clear them all at once.
    private val aliasHandler = Handler()

    /**
     * 是否强制更新
     * 是则true，否则false
     */
    var isForceUpdate =false
    /**
     * 新版本下载地址
     */
    var beanLink: String? = null


    // Builds the component from the app-wide component and a module built around this activity,
    // then injects into this activity.
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    override fun init() {

        barToWhite()
        // The four tab containers get throttled click handling, and onClick tells them apart by
        // id.
        RxViewUtils.throttleFirstClick(
            this, ll_home, ll_activity, ll_order, ll_mine
        )
        setKongClick()
        // Starts the chain: configuration, then update check, then session check.
        refresh()
        setAilas()
        // The dialog's action opens the login screen; the logout itself is done by the callers
        // that show it.
        dialog = CommonDialog(this, "检测到其他设备登录该账号，请重新登录") {
            startActivity(this@MainActivity, LoginOrRegisterActivity::class.java)
        }
    }

    // Does nothing when no user is logged in. Otherwise it registers the user's alias with the
    // push SDK, and any non-zero result code schedules another attempt 10 seconds later, repeating
    // until one succeeds or the activity is finishing.
    internal fun setAilas() {

        if (mUserHelper.isLogin) {
            JPushInterface.setAlias(
                this,
                mUserHelper.alias,
                object : TagAliasCallback {
                    override fun gotResult(i: Int, s: String?, set: Set<String>?) {
                        // 设置别名失败时 10 秒后重试
                        if (i != 0 && !isFinishing) {
                            aliasHandler.postDelayed({ setAilas() }, 10000)
                        }
                    }
                })
        }

    }

    // A LOGIN_AGAIN message while logged in shows the re-login dialog, logs out and announces
    // LOGIN_CHANGE on the bus. Skipping this when the dialog is already up keeps repeated messages
    // from logging out twice.
    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)

        when (data.type) {
            RxMessageConstants.LOGIN_AGAIN -> {
                if (mUserHelper.isLogin) {
                    if (null != dialog && !dialog!!.isShowing) {
                        dialog?.show()
                        mUserHelper.outlogin()
                        RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
                    }
                }

            }
            // A login change re-runs alias registration, which only acts if a user is now logged
            // in.
            RxMessageConstants.LOGIN_CHANGE -> setAilas()
        }
    }

    override fun refresh() {
        super.refresh()
        mPresenter.getModuleConfigurationBean()
    }


    // Each tab's text view carries its entry's name as a tag, set in initButtonView, so a click
    // selects the page whose configuration entry has that name.
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.ll_home -> setViewPagerPosition(tv_home.tag as String?)
            com.rallemex.culturalcentreofnanming.R.id.ll_activity -> setViewPagerPosition(tv_activities.tag as String?)
            com.rallemex.culturalcentreofnanming.R.id.ll_order -> setViewPagerPosition(tv_appointment.tag as String?)
            com.rallemex.culturalcentreofnanming.R.id.ll_mine -> setViewPagerPosition(tv_mine.tag as String?)
        }
    }

    // The update check is requested only after the tabs exist and only when checkData accepts the
    // response and it carries data.
    override fun getModuleConfigurationBean(t: ModuleConfigurationBean) {
        if (checkData(t, true)) {

            t.data?.let {
                initModuleConfiguration(it)
                mPresenter.appUpdate()
            }
        }

    }

    override fun appUpdate(t: VersionBean) {
        if (checkData(t, false)) {

            val t1 = t.data
            t1?.let {
                val is_coercion = t1.is_coercion
                val version = t1.version

                // The server version is parsed as an integer and compared with the installed
                // version code; for example, installed 12 and server "13" leads to the dialog,
                // while installed 13 and server "13" goes straight to the session check.
                if (ActivityUtils.getVersionCode(this) < Integer.parseInt(version)) {
                    var s = ""
                    // Numbers the change notes one per line: ["A", "B"] becomes "1、A\n2、B\n".
                    val i1 = t1.content?.size ?: 0
                    for (x in 0 until i1) {
                        s += (x + 1).toString() + "、" + t1.content?.get(x) + "\n"
                    }
                    // When there are several info entries, the link of the last one is kept.
                    t1.info?.forEach { beanLink = it.link }
                    if (TextUtils.isEmpty(beanLink)) {
                        RxToast.warning("连接失效，请联系管理员。")
                        // Returning here also skips the session check for this launch.
                        return
                    }
                    val mVersionName = "版本更新：" + t1.name


                    // The confirm action asks for storage read and write permission, then starts
                    // DownLoadService with the version name and download URL as extras.
                    val dialog = UpdateAppDialog(mContext, mVersionName, s) {
                        getPermission(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            "该功能需要读写存储卡权限，是否前去开启？",
                            object :
                                EmptyPermissionView() {
                                override fun doThing() {
                                    val intent = Intent(
                                        this@MainActivity,
                                        DownLoadService::class.java
                                    )
                                    intent.putExtra("mVersionName", t1.name)
                                    intent.putExtra("url", beanLink)
                                    startService(intent)
                                }

                            })
                    }
                    // This callback and the cancel listener read isForceUpdate when they fire, not
                    // when they are created, so they see the value assigned below.
                    dialog.copyCallBack = CallBack {
                        // The copy callback opens the download link in an external viewer.
                        val content_url = Uri.parse(beanLink)
                        val intent = Intent(Intent.ACTION_VIEW, content_url)
                        startActivity(intent)

                        if (isForceUpdate) finish()
                    }
                    dialog.cancelLister = CallBack {
                        if (isForceUpdate) finish()
                    }
                    // A coercion value of 2 makes the update forced; any other value leaves it
                    // optional.
                    isForceUpdate = is_coercion == 2
                    // Shown first: the dialog's onCreate makes it cancelable again.
                    dialog.show()
                    // A forced update cannot be cancelled and never reaches the session check. An
                    // optional one runs the session check once the dialog is dismissed.
                    if (isForceUpdate) dialog.setCancelable(false) else dialog.setOnDismissListener {
                        checkUserInfo()
                    }
                } else checkUserInfo()
            }

        }
    }

    // Both flags are checked independently. A lost session reuses the shared dialog, an expired
    // one gets a new dialog, and each logs out and announces LOGIN_CHANGE, so both being true logs
    // out twice.
    override fun checkUserInfo(t: CheckUserInfoBean) {
        if (checkData(t, false)) {
            t.data?.let {
                if (it.is_lost) {
                    dialog?.show()
                    mUserHelper.outlogin()
                    RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
                }
                if (it.is_past) {
                    CommonDialog(mContext, "账号登录已过期，请重新登录") {
                        startActivity(this@MainActivity, LoginOrRegisterActivity::class.java)
                    }.show()
                    mUserHelper.outlogin()
                    RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
                }
            }

        }
    }

    // Sends the user id, this device's ANDROID_ID and the platform string "android" so the server
    // can judge whether the session is lost or expired.
    private fun checkUserInfo() {
        if (mUserHelper.isLogin) {
            val deviceId = Settings.Secure.getString(
                this@MainActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            mPresenter.checkUserInfo(mUserHelper.userId, deviceId, "android")
        }
    }

    // A code of 0 is passed to showFailText as its flag.
    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }


    private fun initViewPager() {

        val list = getFragmentInfos()
        val adapter = ViewPagerAdapter(supportFragmentManager, list)
        // The offscreen limit equals the page count, so every tab page stays alive when switching.
        view_pager.offscreenPageLimit = adapter.count
        view_pager.adapter = adapter
        view_pager.addOnPageChangeListener(object : EmptyOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setBarColor(position)
            }
        })

    }

    // The "index" and "my" pages get a transparent status bar, and every other page a white one.
    // Nothing happens when the bottom list is null or empty.
    private fun setBarColor(position: Int) {

        val list1 = mPowerHelper.belowButton
        if (null != list1 && !list1.isEmpty()) {
            if (list1[position].name != "index" && list1[position].name != "my"){
                barToWhite()
            }else{
                barToTransparent()
            }
        }

    }

    // Maps a configuration name to its fragment class, and any unknown or empty name falls back to
    // the home fragment.
    private fun getBottomClass(tag: String): Class<*> {
        when (tag) {
            "index" -> return HomeFragment::class.java
            "activity" -> return ActivitiesFragment::class.java//活动
            "makeinfo" -> return AppointmentFragment::class.java
            "my" -> return MineFragment::class.java
            else -> return HomeFragment::class.java
        }
    }

    private fun getFragmentInfos(): List<FragmentInfo> {
        val list = ArrayList<FragmentInfo>()
        val list1 = mPowerHelper.belowButton
        // With no bottom entries, an error text is shown and an empty list is returned, so the
        // pager gets no pages.
        if (null == list1 || list1.isEmpty()) {
            showFailText(
                null,
                Throwable("未获取到底部模块信息，请联系管理员"),
                true
            )
        } else {
            list1.forEach {
                // A missing description becomes an empty title and a missing name becomes "",
                // which maps to the home fragment.
                list.add(FragmentInfo(it.describe ?: "", getBottomClass(it.name ?: "")))
            }
        }
        return list
    }

    private fun initModuleConfiguration(dataBean: ModuleConfigurationBean.DataBean) {
        // The lists are stored first because setBarColor, initViewPager and initButtonView all
        // read them from mPowerHelper.
        mPowerHelper.upButton = dataBean.up_button as ArrayList<ModuleConfigurationEntity>?
        mPowerHelper.belowButton = dataBean.below_button as ArrayList<ModuleConfigurationEntity>?
        mPowerHelper.searchButton = dataBean.search_button as ArrayList<ModuleConfigurationEntity>?
        setBarColor(0)
        initViewPager()
        initButtonView(0)
    }

    // Only the first four entries fill the four fixed slots, and later entries are ignored. Slots
    // are made visible but never hidden here, and the slot whose index equals number gets the
    // selected icon.
    private fun initButtonView(number: Int) {
        val list1 = mPowerHelper.belowButton

        list1?.forEachIndexed { index, it ->
            when (index) {
                0 -> {
                    ll_home.visibility = View.VISIBLE
                    tv_home.text = it.describe
                    tv_home.tag = it.name
                    initButtonViewSrc(index, it.name, index == number)
                }
                1 -> {
                    ll_activity.visibility = View.VISIBLE
                    tv_activities.text = it.describe
                    tv_activities.tag = it.name
                    initButtonViewSrc(index, it.name, index == number)
                }
                2 -> {
                    ll_order.visibility = View.VISIBLE
                    tv_appointment.text = it.describe
                    tv_appointment.tag = it.name
                    initButtonViewSrc(index, it.name, index == number)
                }
                3 -> {
                    ll_mine.visibility = View.VISIBLE
                    tv_mine.text = it.describe
                    tv_mine.tag = it.name
                    initButtonViewSrc(index, it.name, index == number)
                }
            }
        }
    }

    // Every entry whose name equals the title is selected in turn, so with duplicate names the
    // last one wins. A null title matches an entry whose name is null.
    fun setViewPagerPosition(title: String?) {

        val list1 = mPowerHelper.belowButton

        list1?.forEachIndexed { index, it ->
            if (it.name == title) {
                view_pager.currentItem = index
                setBarColor(index)
                initButtonView(index)
            }
        }
    }

    // Slot indexes above 3 leave no view, and names outside the four known ones leave the icon
    // unchanged.
    private fun initButtonViewSrc(index: Int, name: String?, isTrue: Boolean) {
        var view: ImageView? = null
        when (index) {
            0 -> view = iv_home
            1 -> view = iv_activities
            2 -> view = iv_appointment
            3 -> view = iv_mine
        }
        when (name) {
            "index" -> {
                view?.setImageResource(if (isTrue) R.mipmap.btm1_select else R.mipmap.btm1)
            }
            "activity" -> {
                view?.setImageResource(if (isTrue) R.mipmap.btm2_select else R.mipmap.btm2)
            }
            "makeinfo" -> {
                view?.setImageResource(if (isTrue) R.mipmap.btm3_select else R.mipmap.btm3)
            }
            "my" -> {
                view?.setImageResource(if (isTrue) R.mipmap.btm4_select else R.mipmap.btm4)
            }
        }

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }


    // Leaving needs two presses within 2000 ms: a press at 5000 shows the hint, and a second at
    // 6500 exits, while one at 7500 shows the hint again.
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - time > 2000) {
            RxToast.info("请再按一次")
            time = currentTime
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Drops pending alias retries so none run after the activity is gone.
        aliasHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
