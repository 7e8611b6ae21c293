/*
 * Activity for a credential form that works in one of four modes: phone registration (1), forgot
 * password (2), identity certification (3) and password change (4). init reads the mode from the
 * intent, shapes the visible fields through initDifferentView and wires throttled clicks on the
 * agreement link and the submit button. Submit runs the local checkData and then calls the
 * presenter method for the mode. The presenter answers through certification, telRegister,
 * modifyPassword or fail, which update mUserHelper, set the result and close the screen.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.AddUserInfoPresenter
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.FormatUtil
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_add_user_info.*

class AddUserInfoActivity : BaseActivity<AddUserInfoPresenter>(), ViewInterface.AddUserInfoActivityView {

    // Only acts when checkData(t, false) accepts the response. It shows t.msg, or a fixed text
    // when msg is null, marks the user as perfected, returns RESULT_OK and finishes.
    override fun certification(t: CommonData) {
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "注册成功")
            mUserHelper.perfection = true
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // Same flow as certification, but it leaves mUserHelper.perfection unchanged.
    override fun telRegister(t: CommonData) {
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "注册成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // The code argument is ignored; only the throwable is passed on for display.
    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, false)
    }

    // Submit sends type 1 in mode 2 and type 2 in mode 4. Both paths log out and post
    // LOGIN_CHANGE, but only type 1 sets RESULT_OK. Any other type does nothing.
    override fun modifyPassword(t: CommonData, type: Int) {
        if (checkData(t, false)) {
            if (type == 1) {
                RxToast.success(t.msg ?: "密码修改成功，请重新登录")
                mUserHelper.outlogin()
                RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
                setResult(Activity.RESULT_OK)
                finish()
            } else if (type == 2) {
                RxToast.success(t.msg ?: "密码修改成功，请重新登录")
                mUserHelper.outlogin()
                RxBus.getDefault().post(RxMessageConstants.LOGIN_CHANGE)
                finish()
            }
        }
    }

    // Current mode. It is 0 until init runs, and it stays 0 when the TYPE extra is absent.
    var type: Int = 0
    override fun init() {
        // The extra is read as a String and parsed, so "3" gives 3. A non-numeric value makes
        // toInt throw NumberFormatException.
        type = (intent.getStringExtra(TYPE) ?: "0").toInt()
        barToTransparent()
        initStatusBar(this, findViewById<RelativeLayout>(R.id.img_btn_back))
        // Must run after type is assigned, because every branch in initDifferentView reads it.
        initDifferentView()
        RxViewUtils.throttleFirstClick(findViewById<TextView>(R.id.txt_xy), object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                WebViewActivity.startActivity(mContext, "http://www.app.example/port2/text/userProtocol.html", "用户协议")
            }

        })
        // If checkData passes in mode 0 or an unknown mode, no when branch matches and nothing is
        // sent.
        RxViewUtils.throttleFirstClick(findViewById<TextView>(R.id.submit), object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                if (checkData()) {
                    when (type) {
                        // Sends the phone number (empty when the extra is missing), name, ID card
                        // number and new password.
                        1 -> { mPresenter.telRegister(intent.getStringExtra(TELEPHONE) ?: "", et_user_name.text.toString(), et_id_card.text.toString(), et_txt_pass.text.toString())
                        }
                        2 -> {
                            // Mode 2 passes the phone number, type 1 and an empty old password,
                            // because no old password row is shown.
                            mPresenter.modifyPassword(mUserHelper.userId, intent.getStringExtra(TELEPHONE)
                                    ?: "", 1, "", et_txt_pass.text.toString())
                        }
                        3 -> { mPresenter.certification(intent.getStringExtra(TELEPHONE)
                                ?: "", et_txt_pass.text.toString(), et_user_name.text.toString(), et_id_card.text.toString(), mUserHelper.userId)
                        }
                        // Mode 4 passes an empty phone number, type 2 and the old password field.
                        4 -> { mPresenter.modifyPassword(mUserHelper.userId, "", 2, et_txt_old_pass.text.toString(), et_txt_pass.text.toString())
                        }
                    }
                }
            }

        })
        // The password modes skip the agreement, so submit is enabled at once. In the other modes,
        // each checkbox click makes submit's enabled state follow isChecked.
        if (type == 2 || type == 4) {
            findViewById<TextView>(R.id.submit).isEnabled = true
            checkbox.visibility = View.GONE
            txt_xy.visibility = View.GONE
        } else {
            checkbox.setOnClickListener {
                findViewById<TextView>(R.id.submit).isEnabled = checkbox.isChecked
            }
        }
    }

    /**
     * 根据类型隐藏不需要的输入项并设置标题
     */
    private fun initDifferentView() {
        // Modes 2 and 4 hide the same name and ID card rows; they differ only in the two title
        // texts.
        if (type == 2) {
            findViewById<TextView>(R.id.txt_login).text = "忘记密码"
            findViewById<TextView>(R.id.tv_info).text = "请填写新密码"
            txt_user_name.visibility = View.GONE
            et_user_name.visibility = View.GONE
            view_0.visibility = View.GONE
            txt_id_card.visibility = View.GONE
            et_id_card.visibility = View.GONE
            view_1.visibility = View.GONE
        }
        if (type == 4) {
            findViewById<TextView>(R.id.txt_login).text = "修改密码"
            findViewById<TextView>(R.id.tv_info).text = "请填写新密码"
            txt_user_name.visibility = View.GONE
            et_user_name.visibility = View.GONE
            view_0.visibility = View.GONE
            txt_id_card.visibility = View.GONE
            et_id_card.visibility = View.GONE
            view_1.visibility = View.GONE
        }
        // The old password row stays visible only in mode 4.
        if (type != 4) {
            txt_old_pass.visibility = View.GONE
            et_txt_old_pass.visibility = View.GONE
            view_4.visibility = View.GONE
        }
    }

    // Checks fields in a fixed order and stops at the first failure. Each failure shakes the
    // offending row, shows a warning and focuses the field. Name and ID are checked only in modes
    // 1 and 3, the old password only in mode 4. Both password fields must be 6 to 20 characters
    // inclusive, so 5 characters fail and 20 pass. Equality is tested last.
    private fun checkData(): Boolean {
        if (type == 1 || type == 3) {
            if (et_user_name.text.toString().isEmpty()) {
                AnimUtils.setShake(txt_user_name, et_user_name, view_0)
                RxToast.warning("请填写姓名")
                ViewUtils.setFocus(et_user_name)
                return false
            }
            if (!FormatUtil.IDCardValidate(et_id_card.text.toString())) {
                AnimUtils.setShake(et_id_card, txt_id_card, view_1)
                RxToast.warning("请填写身份证号码")
                ViewUtils.setFocus(et_id_card)
                return false
            }
        }
        if (type == 4) {
            if (6 > et_txt_old_pass.text.toString().length || 20 < et_txt_old_pass.text.toString().length) {
                AnimUtils.setShake(et_txt_old_pass, txt_old_pass, view_4)
                RxToast.warning("请设置密码")
                ViewUtils.setFocus(et_txt_old_pass)
                return false
            }
        }
        if (6 > et_txt_pass.text.toString().length || 20 < et_txt_pass.text.toString().length) {
            AnimUtils.setShake(et_txt_pass, txt_pass, view_2)
            RxToast.warning("请设置密码")
            ViewUtils.setFocus(et_txt_pass)
            return false
        }
        if (6 > et_txt_pass_two.text.toString().length || 20 < et_txt_pass_two.text.toString().length) {
            AnimUtils.setShake(et_txt_pass_two, txt_pass_two, view_3)
            RxToast.warning("请输入确认密码")
            ViewUtils.setFocus(et_txt_pass_two)
            return false
        }
        // Reached only when both lengths are valid, so a mismatch always means two valid-length
        // strings that differ.
        if (et_txt_pass.text.toString() != et_txt_pass_two.text.toString()) {
            AnimUtils.setShake(et_txt_pass, txt_pass, view_2, et_txt_pass_two, txt_pass_two, view_3)
            RxToast.warning("两次密码输入不一致")
            ViewUtils.setFocus(et_txt_pass_two)
            return false
        }
        return true
    }

    companion object {
        /**
         * Intent extra keys. TYPE must be put as a String, because init reads it with
         * getStringExtra.
         */
        const val TYPE="type"
        const val TELEPHONE="telephone"
    }

    override fun setLayoutId(): Int = R.layout.activity_add_user_info

    // Builds the Dagger component with CommonModule(this) and injects this activity, which
    // supplies mPresenter before the submit handler uses it.
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this))
                .build().inject(this)
    }

}
