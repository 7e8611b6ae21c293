/*
 * Shows a confirmation dialog with a text field and two radio buttons. It reuses CommonDialog's
 * label and color fields but swaps in its own layout. A yes click passes the typed text to
 * listenerAny, and a no click calls cancelLister. Either click dismisses the dialog.
 */
package com.rallemex.culturalcentre.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.utils.RxToast

class InputStringDialog(context: Context?, var listenerAny: CallBackAny?) : CommonDialog(context, "确认修改", null) {

    /**
     * CommonDialog's null callback is never used, because the yes button routes the text through
     * listenerAny instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.inputstring_activities_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        txtMessage = findViewById(R.id.txt_common_dialog)
        val radio_dialog_yes = findViewById(R.id.radio_dialog_yes) as RadioButton
        val radio_dialog_no = findViewById(R.id.radio_dialog_no) as RadioButton

        if (!TextUtils.isEmpty(strNegative)) {
            radio_dialog_no.text = strNegative
        }
        // A color of 0 means unset, so the layout's own color stays.
        if (negativeColor != 0) {
            radio_dialog_no.setTextColor(negativeColor)
        }
        if (!TextUtils.isEmpty(strPositive)) {
            radio_dialog_yes.text = strPositive
        }
        if (positiveColor != 0) {
            radio_dialog_yes.setTextColor(positiveColor)
        }
        radio_dialog_yes.setOnClickListener(this)
        radio_dialog_no.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The input is read on every click, and its id comes from the
        // com.rallemex.culturalcentreofnanming R class.
        val str_content = findViewById<EditText>(com.rallemex.culturalcentreofnanming.R.id.tv_content).text.toString()
        if (v != null && v.id == R.id.radio_dialog_yes) {
            // An empty entry only shows a warning, and the dialog is still dismissed below without
            // calling listenerAny.
            if (str_content.isEmpty()) {
                RxToast.warning("请输入")
            } else {
                listenerAny?.back(str_content)
            }
        } else if (v != null && v.id == R.id.radio_dialog_no) {
            cancelLister?.back()
        }
        // This runs for every click, including clicks on views other than the two buttons.
        dismiss()
    }

}
