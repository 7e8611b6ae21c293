/*
 * Asks for a name and an ID card number behind a visible confirm button. After a confirmation
 * dialog it hands both values back to the calling activity as a result and closes.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.CommonDialog

class ActivitiesInputNameCardActivity : AbstractBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_activities_input_name_card
    }

    override fun initView() {
        barToWhite()

        findViewById<RadioButton>(R.id.radio_ok).visibility = View.VISIBLE
        findViewById<RadioButton>(R.id.radio_ok).text = "确认"

        RxViewUtils.throttleFirstClick(findViewById<RadioButton>(R.id.radio_ok), RxViewUtils.RxViewOnClickListener {
            // Ask for confirmation, then return the entered name and ID card number
            CommonDialog(mContext, "你确定要报名吗？", CallBack {

                val intent = Intent()
                intent.putExtra("name", findViewById<EditText>(R.id.tv_content).text.toString())
                intent.putExtra("card", findViewById<EditText>(R.id.tv_id_card).text.toString())
                // The caller receives RESULT_OK with the extras "name" and "card" in
                // onActivityResult; closing any other way returns no such data.
                setResult(RESULT_OK, intent)
                finish()

            }).show()
        })

    }
}
