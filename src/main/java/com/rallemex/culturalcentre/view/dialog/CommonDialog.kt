/*
 * Shows a message with a yes and a no button, built from the common_dialog layout. The
 * constructors only store the message, button captions, colours and the yes callback; none of this
 * touches views until onCreate inflates the layout and applies it. A click on either button runs
 * its callback and then always dismisses the dialog. The no callback, cancelLister, is set only
 * through the property.
 */
package com.rallemex.culturalcentre.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.callback.CallBack

/**
 * Open so that subclasses can inflate another layout and reuse the button handling.
 */
open class CommonDialog : Dialog, android.view.View.OnClickListener {
    lateinit var message: String
    var listener: CallBack? = null
    var cancelLister: CallBack? = null
    lateinit var txtMessage: TextView
    var strPositive: String? = null
    var strNegative: String? = null
    /**
     * A colour of 0 means the layout's own text colour stays.
     */
    var positiveColor: Int = 0
    var negativeColor: Int = 0

    constructor(context: Context?, message: String, listener: CallBack?) : super(context, R.style.MyDialog) {
        this.message = message
        this.listener = listener
    }

    constructor(context: Context?, message: String, strPositive:String, strNegative:String, positiveColor:Int, negativeColor : Int,listener: CallBack?) : super(context, R.style.MyDialog) {
        this.message = message
        this.strPositive = strPositive
        this.strNegative = strNegative
        this.positiveColor = positiveColor
        this.negativeColor = negativeColor
        this.listener = listener
    }
    constructor(context: Context?, message: String, strPositive:String, strNegative:String,listener: CallBack?) : super(context, R.style.MyDialog) {
        this.message = message
        this.strPositive = strPositive
        this.strNegative = strNegative
        this.listener = listener
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_dialog)
        setCanceledOnTouchOutside(false)
        // Back still cancels the dialog, but the callbacks are not run in that case, because only
        // onClick calls them.
        setCancelable(true)
        this.txtMessage = findViewById(R.id.txt_common_dialog) as TextView
        val btnYes = findViewById(R.id.radio_dialog_yes) as RadioButton
        val btnNo = findViewById(R.id.radio_dialog_no) as RadioButton
        txtMessage.text=message
        // A null or empty caption keeps the layout's default button text.
        if (strNegative!=null&&strNegative?.isNotEmpty()==true) {
            btnNo.text = strNegative
        }
        if (negativeColor!=0){
            btnNo.setTextColor(negativeColor)
        }
        if (strPositive!=null&&strPositive?.isNotEmpty()==true) {
            btnYes.text = strPositive
        }
        if (positiveColor!=0){
            btnYes.setTextColor(positiveColor)
        }
        btnYes.setOnClickListener(this)
        btnNo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.radio_dialog_yes) {
            listener?.back()
        } else if (v != null && v.id == R.id.radio_dialog_no) {
            cancelLister?.back()
        }
        // Reached for any view, including one that matches neither button id.
        dismiss()
    }

}
