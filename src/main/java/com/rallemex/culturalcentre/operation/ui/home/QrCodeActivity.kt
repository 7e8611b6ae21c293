/*
 * Displays a user's QR code card, built from a QrCodeBean.DataBean passed in the launching intent,
 * showing the avatar, user name, QR image and title, plus one button that closes the screen. It
 * extends the plain Activity rather than the app's base classes, so it sets its own layout in
 * onCreate.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.QrCodeBean
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils

class QrCodeActivity : Activity() {
    companion object {
        fun startActivity(context: Context?, data: QrCodeBean.DataBean) {
            // A null context returns before any intent is built, so the call does nothing.
            // Otherwise the data travels as a parcelable extra under the key data, which onCreate
            // reads back.
            val intent = Intent(context ?: return, QrCodeActivity::class.java)
            intent.putExtra("data", data)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)

        val data = intent.getParcelableExtra<QrCodeBean.DataBean>("data")

        GlideUtils.loadImageCircleCrop(this, StringUtils.checkMidiaUrl(data.head_img), findViewById(R.id.image_view))
        findViewById<TextView>(R.id.use_name).text = data.username
        // qrCode is a relative path appended to a fixed server prefix.
        GlideUtils.loadImage(this, "http://www.centre-site.example/public/" + data.qrCode, findViewById(R.id.qr_code))
        findViewById<TextView>(R.id.type_name).text = data.whg_title

        RxViewUtils.throttleFirstClick(findViewById<View>(R.id.submit), object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }
}
