/*
 * Entry screen that offers a choice between logging in and registering, and closes itself once a
 * login started from it reports success.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.app.Activity
import android.content.Intent
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.utils.RxViewUtils

class LoginOrRegisterActivity : AbstractBaseActivity() {

    override fun setLayoutId() = R.layout.activity_login_or_register

    override fun initView() {
        barToTransparent()
        initStatusBar(this, findViewById(R.id.img_btn_back))
        RxViewUtils.throttleFirstClick(this, findViewById(R.id.tv_login), findViewById(R.id.tv_register))
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Request code 0 is the one onActivityResult checks, so a RESULT_OK from LoginActivity
            // finishes this screen too.
            com.rallemex.culturalcentreofnanming.R.id.tv_login -> startActivity(this, LoginActivity::class.java, 0)
            // RegisterActivity gets type 1 here, while LoginActivity's forgot-password link opens
            // it with type 2.
            com.rallemex.culturalcentreofnanming.R.id.tv_register -> startActivity(this, RegisterActivity::class.java, arrayOf("type"), arrayOf("1"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK)
            finish()
    }
}
