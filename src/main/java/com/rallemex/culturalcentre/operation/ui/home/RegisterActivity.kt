/*
 * Runs one phone-verification screen in three modes chosen by the TYPE extra: 1 and 2 send a
 * verification code and check it, and 3 either checks the phone against the current user's account
 * or, when an account is already stored, skips verification. A tap on send_info checks the number,
 * signs it with MD5 and asks the presenter for a code. The presenter answers through sendVerify,
 * checkVerify, checkAccount or fail. The shared type and timer fields carry the mode and the
 * countdown between these callbacks. Every successful path opens AddUserInfoActivity with request
 * code 0, and onActivityResult closes this screen when that activity returns RESULT_OK.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallemex.culturalcentre.Constant.Constant
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.empty.EmptyTextWatcher
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.RegisterPresenter
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.EncryptUtils
import com.rallemex.culturalcentre.utils.FormatUtil
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils

class RegisterActivity : BaseActivity<RegisterPresenter>(), ViewInterface.RegisterActivityView {

    /**
     * The one running resend countdown; sendVerify replaces it and onDestroy cancels it so ticks
     * stop touching views after the activity is gone.
     */
    var timer: CountDownTimer? = null
    /**
     * Mode read in init: 1, 2 or 3; any other value leaves the title unchanged and makes the send
     * button request nothing.
     */
    var type = 0

    /**
     * Code 200 means an account with this phone exists and was merged, so the user is logged out
     * and sent to LoginActivity. Code 203 continues to AddUserInfoActivity in mode 3. Any other or
     * null code shows the server message.
     */
    override fun checkAccount(t: CommonData) {
        val code = t.code
        if (code != null && code == 200) {
            RxToast.success("检测到该手机账号存在，现已合并账号，需要重新登录")
            mUserHelper.outlogin()
            startActivity(mContext, LoginActivity::class.java)
            finish()
        } else if (code != null && code == 203) {
            val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
            // This is only reached from the type 3 submit path, so the literal "3" matches type;
            // request code 0 lets onActivityResult close this screen afterwards.
            startActivity(this, AddUserInfoActivity::class.java, arrayOf("telephone", TYPE), arrayOf(tel, 3.toString()), 0)
        } else {
            RxToast.error(t.msg ?: "")
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, false)
    }

    /**
     * Continues only when the base class's checkData accepts the response, then passes the
     * spaceless phone and the current mode on.
     */
    override fun checkVerify(t: CommonData) {
        if (!checkData(t, false)) {
            return
        }
        val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
        startActivity(this, AddUserInfoActivity::class.java, arrayOf("telephone", TYPE), arrayOf(tel, type.toString()), 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request started from this screen with code 0 and a success result ends the flow
        // here.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * The old timer is cancelled first so two countdowns never fight over the button text.
     * Example: the first tick at about 59999 ms shows 59999 / 1000 = "59s". The button stays
     * disabled until onFinish re-enables it after 60000 ms.
     */
    override fun sendVerify(t: CommonData) {
        if (!checkData(t, false)) {
            return
        }
        timer?.cancel()
        timer = object : CountDownTimer(60000L, 1000L) {
            override fun onFinish() {
                findViewById<TextView>(R.id.send_info).isEnabled = true
                findViewById<TextView>(R.id.send_info).text = "发送验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.send_info).isEnabled = false
                findViewById<TextView>(R.id.send_info).text = "${millisUntilFinished / 1000}s"
            }
        }
        timer?.start()
    }

    override fun init() {
        // A missing extra becomes mode 0; a non-numeric extra makes toInt throw.
        type = (intent.getStringExtra(TYPE) ?: "0").toInt()
        barToTransparent()
        initStatusBar(this, findViewById<RelativeLayout>(R.id.img_btn_back))
        initDifferentView()
        // Routes the send_info and submit buttons through RxViewUtils; onClick below tells them
        // apart by id.
        RxViewUtils.throttleFirstClick(this,
            findViewById<TextView>(R.id.send_info),
            findViewById<TextView>(R.id.submit)
        )
        // Must run after initDifferentView: setText on et_telephone there happens before any
        // watcher exists, so checkData does not undo the enabled submit in mode 3.
        setEditTextClick()
    }

    private fun initDifferentView() {
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.txt_login).text = "注册"
            }
            2 -> {
                findViewById<TextView>(R.id.txt_login).text = "忘记密码"
            }
            3 -> {
                findViewById<TextView>(R.id.txt_login).text = "补全信息"
                // With a stored account, code entry is hidden, the phone field is locked to that
                // account and submit is enabled without a code.
                if (!mUserHelper.useAccount.isNullOrEmpty()) {
                    ViewUtils.setGone(false,
                        findViewById<TextView>(R.id.send_info),
                        findViewById<TextView>(R.id.tv_pass),
                        findViewById<EditText>(R.id.et_pass),
                        findViewById<LinearLayout>(R.id.ll_pass),
                        findViewById<LinearLayout>(R.id.view_2))
                    findViewById<EditText>(R.id.et_telephone).isEnabled = false
                    findViewById<EditText>(R.id.et_telephone).setText(mUserHelper.useAccount)
                    findViewById<TextView>(R.id.submit).isEnabled = true
                }
            }
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.send_info -> {
                // Spaces are stripped on every read, so any spaces in the field never reach
                // validation or the server.
                val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
                if (!FormatUtil.isPhone(tel)) {
                    AnimUtils.setShake(findViewById<TextView>(R.id.tv_86), findViewById<TextView>(R.id.tv_l), findViewById<EditText>(R.id.et_telephone))
                    RxToast.warning("请输入正确的电话号码")
                    return
                }
                // The request carries an MD5 of the phone joined with Constant.KEY, plus a purpose
                // label per mode.
                val mD5 = EncryptUtils.encryptMD5ToString(tel + Constant.KEY)
                when (type) {
                    1 -> {
                        mPresenter.sendVerify(tel, mD5, "REGISTER")
                    }
                    2 -> {
                        mPresenter.sendVerify(tel, mD5, "FORGET")
                    }
                    3 -> {
                        mPresenter.sendVerify(tel, mD5, "BIND")
                    }
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.submit -> {
                val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
                // In mode 3 without a stored account, the phone and entered code go to
                // checkAccount together with the user id. With a stored account, verification is
                // skipped entirely.
                if (type == 3) {
                    if (mUserHelper.useAccount.isNullOrEmpty()) {
                        mPresenter.checkAccount(mUserHelper.userId, tel, findViewById<EditText>(R.id.et_pass).text.toString())
                    } else {
                        val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
                        startActivity(this, AddUserInfoActivity::class.java, arrayOf("telephone", TYPE), arrayOf(tel, 3.toString()), 0)
                    }
                } else {
                    // Modes 1, 2 and any other value verify the entered code.
                    mPresenter.checkVerify(tel, findViewById<EditText>(R.id.et_pass).text.toString())
                }
            }
        }
    }

    private fun setEditTextClick() {
        // Each phone edit is reformatted by StringUtils and then re-evaluates whether submit may
        // be pressed.
        findViewById<EditText>(R.id.et_telephone).addTextChangedListener(
            object : EmptyTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    StringUtils.telTextChangeListener(findViewById<EditText>(R.id.et_telephone), s, start, before)
                    checkData()
                }
            })
        // Six boxes mirror the code one character each, so "12" shows "1", "2" and four blanks.
        val textViews = arrayListOf<TextView>(
            findViewById(R.id.tv_value_0),
            findViewById(R.id.tv_value_1),
            findViewById(R.id.tv_value_2),
            findViewById(R.id.tv_value_3),
            findViewById(R.id.tv_value_4),
            findViewById(R.id.tv_value_5))
        findViewById<EditText>(R.id.et_pass).addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                checkData()
                val toString = s.toString()
                textViews.forEachIndexed { index, textView ->
                    if (toString.length > index) {
                        textView.text = toString[index].toString()
                    } else {
                        textView.text =  ""
                    }
                }
            }

        })
    }

    /**
     * Submit is enabled only for a valid phone number with exactly 6 code characters. For example,
     * a valid number with 5 characters stays disabled, and so does a 6-character code with an
     * invalid number.
     */
    private fun checkData() {
        val tel = findViewById<EditText>(R.id.et_telephone).text.toString().replace(" ", "")
        var isEnable: Boolean
        if (FormatUtil.isPhone(tel)) { //手机号
            isEnable = findViewById<EditText>(R.id.et_pass).text.toString().length == 6
        } else {
            isEnable = false
        }
        findViewById<TextView>(R.id.submit).isEnabled = isEnable
    }

    companion object {
        /**
         * Intent extra key for the mode. It holds a string, which is why callers pass
         * type.toString() and init parses it.
         */
        const val TYPE = "type"
    }
}
