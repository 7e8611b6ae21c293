/*
 * Settings screen that routes taps on its rows to password change, help, about, app sharing, cache
 * clearing and logout. Dagger injection supplies the presenter through setActivityComponent, init
 * wires the rows into one throttled click path, and onClick dispatches on the view id. Logout
 * clears the local session through mUserHelper, asks the presenter to log out on the server, and
 * posts LOGIN_CHANGE on RxBus so subscribers elsewhere can react. Server results come back through
 * loginOut or fail.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.SetPresenter
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.DataCleanManager
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.utils.WxUtils
import com.rallemex.culturalcentre.view.dialog.ShareAppPopupWindow
import kotlinx.android.synthetic.main.activity_set.*
import java.io.ByteArrayOutputStream

/**
 * Describe：==========设置页面==========
 */
class SetActivity : BaseActivity<SetPresenter>(), ViewInterface.SetActivityView {
    override fun setLayoutId(): Int {
        return R.layout.activity_set
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the shared Dagger component with this activity as the view and injects it, which
        // fills the mPresenter used by the click handlers.
        DaggerCommonComponent
            .builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    /** 清除缓存 */
    private var mDialog: ProgressDialog? = null

    override fun init() {
        barToWhite()

        // Registers these rows with this activity as the click target, throttled to the first
        // click so rapid repeat taps don't fire twice.
        RxViewUtils.throttleFirstClick(
            this,
            change_pass_word, common_problem, rl_about_us, rl_cancel, tv_login_out, rl_share
        )

        // The logout row's visibility follows the current login state; it is evaluated again after
        // logout in onClick.
        ViewUtils.setGone(mUserHelper.isLogin, tv_login_out)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The local login state is cleared before the server logout call, which gets the token
            // read before the clearing.
            com.rallemex.culturalcentreofnanming.R.id.tv_login_out -> {//退出登录
                val token = mUserHelper.userId
                mUserHelper.outlogin()

                mPresenter.logout(token)

                // Evaluated again after outlogin so the logout row reflects the cleared session.
                ViewUtils.setGone(mUserHelper.isLogin, tv_login_out)

                // Tells other RxBus subscribers that the login state changed.
                RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)

            }
            com.rallemex.culturalcentreofnanming.R.id.change_pass_word -> {//修改密码
                // The password screen opens only when isLoginOrPerfection accepts the current
                // user; the type extra is passed as the string "4".
                if (mUserHelper.isLoginOrPerfection(this)) {
                    startActivity(this, AddUserInfoActivity::class.java, arrayOf("type"), arrayOf((4).toString()))
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.common_problem ->//常见问题
                startActivity(this, ProblemListActivity::class.java)

            com.rallemex.culturalcentreofnanming.R.id.rl_about_us //关于我们
            -> startActivity(this, AboutUsActivity::class.java)

            com.rallemex.culturalcentreofnanming.R.id.rl_share //分享应用
            -> {
                val shareAppPopupWindow = ShareAppPopupWindow(this)

                // The popup reports the chosen item number. Items 1 and 2 send the same link,
                // title and text and differ only in the last argument given to WxUtils.share; any
                // other number does nothing.
                shareAppPopupWindow.setOnClickListener(object : ShareAppPopupWindow.OnClickPopupWindow {
                    override fun onClickItemListener(item: Int) {
                        when (item) {
                            1 -> {
                                WxUtils.share(
                                    this@SetActivity, "http://download.example/index/index/app_download.html",
                                    "示例场馆", "数字文化馆是运用现代信息技术群众文化资源、" +
                                            " 提供全民艺术普及服务、管理文化馆业务的数字化服务系统和互动体验空间", 1
                                )
                            }
                            2 -> {
                                WxUtils.share(
                                    this@SetActivity, "http://download.example/index/index/app_download.html",
                                    "示例场馆", "数字文化馆是运用现代信息技术群众文化资源、" +
                                            " 提供全民艺术普及服务、管理文化馆业务的数字化服务系统和互动体验空间", 2
                                )
                            }
                        }
                    }

                })
                shareAppPopupWindow.show()
            }
            com.rallemex.culturalcentreofnanming.R.id.rl_cancel -> {//清除缓存
                // The title is empty, the dialog is not indeterminate and not cancelable, so the
                // user can't close it before the delayed task finishes.
                mDialog = ProgressDialog.show(this, "", "正在清除缓存...", false, false)
                // The Handler is tied to the thread running onClick, the main thread. After 1500
                // ms the cache is cleared, the dialog is dismissed and the toast is shown on that
                // thread.
                Handler().postDelayed({
                    DataCleanManager.clearAllCache(this)
                    if (null != mDialog && true == mDialog!!.isShowing) {
                        if (null != mDialog) {
                            mDialog!!.dismiss()
                        }
                    }
                    RxToast.info("清除缓存成功")
                }, 1500)
            }
        }
    }

    /**
     * 每次上传的时候确保不一样
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null)
            System.currentTimeMillis().toString()
        else
            type + System.currentTimeMillis()
    }

    /**
     * 图片转成byte[]
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        // Encodes the bitmap as PNG into memory and returns the bytes; PNG is lossless, so the
        // quality value of 100 is ignored. When needRecycle is true the bitmap is recycled after
        // encoding and must not be used again.
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun loginOut(t: CommonData) {

    }

    /**
     * Any presenter failure, including one from the logout call, goes to showFailText; the code is
     * not used.
     */
    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, false)
    }

}
