/*
 * Handles phone-and-password sign-in and WeChat sign-in. Text watchers on the two fields keep the
 * submit button enabled only while checkData accepts the input. The click handler then passes the
 * phone number with spaces removed, the password and the device ANDROID_ID to the presenter. The
 * WeChat path is a chain: wxLogin sends an auth request, rxBusBack receives a code, and the
 * getWxToken and getUseInfoByWx callbacks each start the next presenter call, with openid carried
 * between them in a field.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.rallemex.culturalcentre.Constant.Constant
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.LoginBean
import com.rallemex.culturalcentre.bean.WxToken
import com.rallemex.culturalcentre.bean.WxUserInfo
import com.rallemex.culturalcentre.common.MyApplication
import com.rallemex.culturalcentre.common.empty.EmptyTextWatcher
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.LoginActivityPresenter
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.FormatUtil
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.WxUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth

class LoginActivity : BaseActivity<LoginActivityPresenter>(), ViewInterface.LoginActivityView {

    override fun login(t: LoginBean) {

        // Nothing happens unless the inherited two-argument checkData accepts the response, and a
        // null data block also leaves the screen open.
        if (checkData(t, false)) {

            t.data?.let {
                // A missing alias, token or account is stored as an empty string rather than null.
                mUserHelper.login(it.alias ?: "", it.token ?: "", it.account ?: "", it.volun_status, it.perfection)
                RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
                mUserHelper.isLoginOrPerfection(this)
                // RESULT_OK lets a caller such as LoginOrRegisterActivity, which opens this screen
                // with request code 0, close itself as well.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // The error code is ignored, and only the throwable reaches the shared failure display.
        showFailText(null, e, false)
    }

    override fun init() {
        barToTransparent()
        initStatusBar(this, findViewById(R.id.img_btn_back))
        findViewById<EditText>(R.id.et_telephone).addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The phone helper runs before validation, so checkData sees the field text after
                // that helper has acted on it.
                StringUtils.telTextChangeListener(findViewById(R.id.et_telephone), s, start, before)
                checkData()
            }
        })
        findViewById<EditText>(R.id.et_pass).addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                checkData()
            }
        })

        RxViewUtils.throttleFirstClick(this, findViewById(R.id.submit), findViewById(R.id.submit_wx), findViewById(R.id.tv_forget))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.submit -> {
                // Spaces are removed so that the presenter gets the same digits that checkData
                // validated.
                val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
                val pass = findViewById<EditText>(R.id.et_pass).text.toString()
                val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                mPresenter.login(tel, pass, android_id)
            }
            com.rallemex.culturalcentreofnanming.R.id.tv_forget -> startActivity(this, RegisterActivity::class.java, arrayOf("type"), arrayOf("2"))
            // WeChat sign-in starts only when WxUtils reports the app is available. Otherwise the
            // tap does nothing.
            com.rallemex.culturalcentreofnanming.R.id.submit_wx -> if (WxUtils.isWeixinAvilible()) wxLogin()
        }
    }

    override fun getWxToken(t: WxToken) {
        if (t.access_token != null && t.openid != null) {
            // Kept in the field so that getUseInfoByWx can pass it to the presenter's wxLogin,
            // which means that callback depends on this one having run first.
            openid = t.openid
            mPresenter.getUseInfoByWx(t.access_token ?: "", t.openid ?: "")
        } else {
            RxToast.error("微信获取信息失败")
        }
    }

    override fun getUseInfoByWx(t: WxUserInfo) {
        if (t.unionid != null) {
            val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            mPresenter.wxLogin(t.unionid ?: "", t.headimgurl ?: "", t.nickname ?: "", openid ?: "", android_id)
        } else {
            RxToast.error("微信获取信息失败")
        }
    }

    var openid: String? = null
    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        // The bus message carries the authorization code as a String. It is exchanged for a token
        // with the fixed authorization_code grant type, and the presenter answers through
        // getWxToken.
        if (data.type == RxMessageConstants.WX_LOGIN_SUCCESS && data.any is String)
            mPresenter.getWxToken(Constant.WX_APP_ID, Constant.WX_SECRET, data.any.toString(), "authorization_code")
    }

    private fun wxLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The code this flow needs comes back later as a WX_LOGIN_SUCCESS bus message, which
        // rxBusBack handles.
        req.state = "login"
        (application as MyApplication).getWxApi()?.sendReq(req)
    }

    private fun checkData() {
        val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
        // The button is enabled only when FormatUtil.isPhone accepts the phone number and the
        // password has 6 to 20 characters inclusive. For example, a 5-character password keeps it
        // disabled, and a 6-character one enables it.
        findViewById<TextView>(R.id.submit).isEnabled = if (FormatUtil.isPhone(tel)) {
            val pass = findViewById<EditText>(R.id.et_pass).text.toString()
            6 <= pass.length && 20 >= pass.length
        } else false
    }

    override fun setLayoutId() = R.layout.activity_login
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this)).build().inject(this)
    }
}
