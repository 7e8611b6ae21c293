/*
 * Asks for a whole number in a yes/no dialog and hands it to a CallBackInt. It reuses
 * CommonDialog's fields, but onCreate inflates its own layout. onClick reads the text field itself
 * rather than using CommonDialog's message. The message passed up is empty and the yes callback
 * null, so the only result path is listenerAny.
 */
package com.rallemex.culturalcentre.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.utils.RxToast

class InputNumberActivitiesDialog : CommonDialog {

    var listenerAny: CallBackInt? = null

     /**
      * Only context and the int callback are taken, so captions and colours stay unset unless
      * assigned before show.
      */
     constructor(context: Context?, listenerAny: CallBackInt?) : super(context, "", null) {
         this.listenerAny = listenerAny
     }

    override  fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is not called, so the message text is never applied; the caption and
        // colour rules match CommonDialog's.
        setContentView(R.layout.inputnumber_activities_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        this.txtMessage = findViewById(R.id.txt_common_dialog) as TextView
        val btnYes = findViewById(R.id.radio_dialog_yes) as RadioButton
        val btnNo = findViewById(R.id.radio_dialog_no) as RadioButton

        if (strNegative != null && strNegative?.isNotEmpty() == true) {
            btnNo.text = strNegative
        }
        if (negativeColor != 0) {
            btnNo.setTextColor(negativeColor)
        }
        if (strPositive != null && strPositive?.isNotEmpty() == true) {
            btnYes.text = strPositive
        }
        if (positiveColor != 0) {
            btnYes.setTextColor(positiveColor)
        }
        btnYes.setOnClickListener(this)
        btnNo.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // The field is read on every click, including no, before the button is checked.
        val text = findViewById(com.rallemex.culturalcentreofnanming.R.id.tv_content) as EditText
        val astr = text.text.toString()
        if (v != null && v.id == R.id.radio_dialog_yes) {
            // Empty input shows a warning toast and no number is passed on.
            if (astr.isEmpty()){
                RxToast.warning("请输入年龄")
            }else{
                // Non-digits or values outside Int range give null and only show the warning.
                val number = astr.toIntOrNull()
                if (number == null) RxToast.warning("请输入年龄") else listenerAny?.back(number)
            }
        } else if (v != null && v.id == R.id.radio_dialog_no) {
            cancelLister?.back()
        }
        // The dialog closes after every click, even after a warning.
        dismiss()
    }
}
