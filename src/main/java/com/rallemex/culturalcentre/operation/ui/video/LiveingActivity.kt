/*
 * Runs a live broadcast screen: init makes the status bar transparent, lets the sensor choose
 * orientation and asks for camera, storage and audio permissions, and the permission callback
 * builds a PublishParam from the URL extra before calling initVideo. Back press either leaves at
 * once when there is no CID extra, or asks for confirmation and sends the cid to the presenter's
 * finishlive. The reply comes back through finishlive(CommonData), which closes the screen when
 * checkData accepts it, while errors go to fail.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.Manifest
import android.content.pm.ActivityInfo
import android.text.TextUtils
import com.rallemex.culturalcentre.base.BaseLiveActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.LiveingPresenter
import com.rallemex.culturalcentre.view.dialog.CommonDialog
import com.rallemex.culturalcentre.view.live.PublishParam

/**
 * 直播
 */
class LiveingActivity : BaseLiveActivity<LiveingPresenter>(), ViewInterface.LiveingActivityView {

    companion object {
        const val CID = "cid"
        const val URL = "url"
    }

    override fun init() {
        barToTransparent()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // The publish parameters and initVideo are set up only inside doThing, so nothing is
        // pushed until the permission request has gone through EmptyPermissionView.
        getPermission(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), "该功能需要相机权限和读写存储卡权限，是否前去开启？", object : EmptyPermissionView() {
            override fun doThing() {
                publishParam = PublishParam()
                // getStringExtra gives null when the URL extra is missing, and that null is stored
                // as the push URL.
                publishParam?.pushUrl = intent.getStringExtra(URL)
                initVideo()
            }
        })
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this))?.build()?.inject(this)
    }

    /**
     * 返回键调用
     */
    override fun onBackPressed() {
        val cId = intent.getStringExtra(CID)
        // TextUtils.isEmpty treats a null or zero-length cid alike, so either one closes the
        // screen without the dialog.
        if (TextUtils.isEmpty(cId)) {
            super.onBackPressed()
        } else {
            CommonDialog(this, "是否结束本次直播", object : CallBack {
                override fun back() {
                    // cId cannot be null here because this branch runs only when isEmpty was
                    // false, so the !! never throws.
                    mPresenter.finishlive(cId!!)
                }
            }).show()
        }
    }

    /**
     * 结束直播
     */
    override fun finishlive(t: CommonData) {
        // The activity closes only when checkData accepts the response; otherwise the broadcast
        // screen stays open.
        if (checkData(t, false)) {
            finish()
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }
}
