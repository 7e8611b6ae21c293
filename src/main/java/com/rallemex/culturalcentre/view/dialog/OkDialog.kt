/*
 * Shows a message with one OK button; back and outside taps do nothing, so the button is the only
 * way to close it.
 */
package com.rallemex.culturalcentre.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.callback.CallBack

class OkDialog(
        context: Context,
        private val message: String
) : Dialog(context, R.style.MyDialog) {

    /**
     * The setter is private, so only this class can assign it; while it is null the button just
     * dismisses.
     */
    var mOnOkClickListener: CallBack? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ok)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val txtDialogOk = findViewById(R.id.txt_dialog_ok) as TextView
        txtDialogOk.text = message
        findViewById<View>(R.id.radio_dialog_ok).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The callback runs before dismiss, while the dialog is still showing.
                if (mOnOkClickListener!=null)mOnOkClickListener?.back()
                dismiss()
            }
        })
    }
}
