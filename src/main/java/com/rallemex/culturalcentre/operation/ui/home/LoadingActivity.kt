/*
 * Splash screen that waits about 3.5 seconds and then opens MainActivity, showing a skip label
 * that counts down the remaining seconds. Tapping skip cancels the timer and opens MainActivity at
 * once. onDestroy also cancels the timer, so onFinish cannot start MainActivity after the screen
 * is gone.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.utils.RxViewUtils

/**
 * 欢迎界面
 */
class LoadingActivity : AbstractBaseActivity() {

    private var mCountDownTimer: CountDownTimer? = null

    override fun initView() {
        barToTransparent()

        //点击跳过
        RxViewUtils.throttleFirstClick(findViewById<TextView>(R.id.tvSkip), object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                // Cancelling before navigating keeps onFinish from opening MainActivity a second
                // time.
                if (mCountDownTimer != null) {
                    mCountDownTimer?.cancel()
                    mCountDownTimer = null
                }
                startActivity(this@LoadingActivity, MainActivity::class.java)
                finish()
            }
        })

        // The timer runs 3500 ms in total and ticks every 1000 ms.
        mCountDownTimer = object : CountDownTimer(3500, 1000) {
            override fun onFinish() {
                startActivity(this@LoadingActivity, MainActivity::class.java)
                finish()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The label is shown on the first tick, so it stays hidden until counting starts
                // if the layout hides it.
                if (findViewById<TextView>(R.id.tvSkip).visibility == View.GONE) {
                    findViewById<TextView>(R.id.tvSkip).visibility = View.VISIBLE
                }

                // Whole seconds come from integer division, so 3499 ms remaining shows 3.
                findViewById<TextView>(R.id.tvSkip).text = "跳过:" + (millisUntilFinished / 1000) + "秒"
            }
        }

        mCountDownTimer?.start()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_loading
    }

    override fun onDestroy() {
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }

}
