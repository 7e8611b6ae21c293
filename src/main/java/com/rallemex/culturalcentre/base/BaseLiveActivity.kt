package com.rallemex.culturalcentre.base

import android.hardware.Camera
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.TextView
import com.netease.LSMediaCapture.LivePusher
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.view.live.PublishParam

/**
 * Base of the live push screen (layout activity_live_push).
 *
 * initVideo shows the camera preview with android.hardware.Camera, when the device has a camera,
 * and starts publishing to publishParam.pushUrl through the streaming SDK's LivePusher (a stand-in
 * here, see stubs/); onDestroy stops it.
 */
@Suppress("DEPRECATION")
abstract class BaseLiveActivity<T : BasePresenter<*, *>> : BaseActivity<T>(), SurfaceHolder.Callback {

    /**
     * Set by the screen before initVideo.
     */
    var publishParam: PublishParam? = null

    val pusher = LivePusher()

    private var camera: Camera? = null
    private var videoStarted = false

    override fun setLayoutId(): Int = R.layout.activity_live_push

    /**
     * Starts publishing and the preview on the layout's surface. Called once the camera and audio
     * permissions are granted; the camera is then opened whenever the surface exists and the
     * screen is in front, and released when it goes away.
     */
    fun initVideo() {
        videoStarted = true
        val pushUrl = publishParam?.pushUrl
        if (!pushUrl.isNullOrEmpty()) pusher.startPush(pushUrl)
        findViewById<TextView>(R.id.txt_live_state)?.text = if (pusher.isPublishing) "直播中" else "没有推流地址"
        val holder = findViewById<SurfaceView>(R.id.surface_live_preview)?.holder ?: return
        holder.removeCallback(this)
        holder.addCallback(this)
        if (holder.surface?.isValid == true) {
            openCamera(holder)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (videoStarted) openCamera(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    override fun onResume() {
        super.onResume()
        val holder = findViewById<SurfaceView>(R.id.surface_live_preview)?.holder
        if (videoStarted && holder?.surface?.isValid == true) openCamera(holder)
    }

    override fun onPause() {
        releaseCamera()
        super.onPause()
    }

    override fun onDestroy() {
        pusher.stopPush()
        releaseCamera()
        super.onDestroy()
    }

    private fun openCamera(holder: SurfaceHolder) {
        if (camera != null || Camera.getNumberOfCameras() == 0) return
        // The front camera when there is one, as the presenter films themselves.
        val info = Camera.CameraInfo()
        var cameraId = 0
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i
                break
            }
        }
        Camera.getCameraInfo(cameraId, info)
        try {
            val opened = Camera.open(cameraId) ?: return
            camera = opened
            opened.setDisplayOrientation(displayOrientation(info))
            opened.setPreviewDisplay(holder)
            opened.startPreview()
        } catch (e: Exception) {
            // Camera busy, refused or gone: no preview.
            Log.w(TAG, "camera preview failed", e)
            releaseCamera()
        }
    }

    private fun releaseCamera() {
        val opened = camera ?: return
        camera = null
        try {
            opened.stopPreview()
        } catch (e: Exception) {
            Log.w(TAG, "stopPreview failed", e)
        }
        opened.release()
    }

    /**
     * Rotation that shows the camera image upright for the current screen rotation.
     */
    private fun displayOrientation(info: Camera.CameraInfo): Int {
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    companion object {
        private const val TAG = "BaseLiveActivity"
    }
}
