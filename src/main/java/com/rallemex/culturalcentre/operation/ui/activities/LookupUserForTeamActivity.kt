/*
 * Takes a phone number or ID card number typed by the user and checks it. If it passes, it opens
 * LookupUserResultForTeamActivity with the text under LookupUserResultForTeamActivity.CONTENT. The
 * lookup is started with request code 0, and this screen waits for it to return. Whatever comes
 * back, it reports RESULT_OK to its own caller and closes, so a confirmation on the result screen
 * closes both screens together.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.utils.AnimUtils
import com.rallemex.culturalcentre.utils.FormatUtil
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils

/**
 * Description: 查询用户
 */
class LookupUserForTeamActivity : AbstractBaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_lookup_user_for_team

    override fun initView() {
        barToWhite()

        // The toolbar's radio_ok button is reused as the search button. If neither
        // FormatUtil.isPhone nor FormatUtil.IDCardValidate accepts the text, the click shakes the
        // fields, shows a warning and returns without navigating.
        findViewById<RadioButton>(R.id.radio_ok).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.radio_ok).text = "查询"

        //点击
        RxViewUtils.throttleFirstClick(findViewById<RadioButton>(R.id.radio_ok), RxViewUtils.RxViewOnClickListener {
            //查询内容
            val sContent = findViewById<EditText>(R.id.tv_content).text.toString()
            //判断手机号码或身份证号
            if (!FormatUtil.isPhone(sContent) && !FormatUtil.IDCardValidate(sContent)) {
                //抖动
                AnimUtils.setShake(findViewById<TextView>(R.id.txt_team_name), findViewById<EditText>(R.id.tv_content))
                RxToast.warning("请输入身份证和手机号码")
                return@RxViewOnClickListener
            }
            startActivity(this@LookupUserForTeamActivity, LookupUserResultForTeamActivity::class.java, arrayOf(LookupUserResultForTeamActivity.CONTENT), arrayOf(sContent), 0)
        })

    }

    /**
     * requestCode and resultCode are ignored, so even a result screen closed with no result makes
     * this screen return RESULT_OK and finish.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(Activity.RESULT_OK)
        finish()
    }

}
