package com.rallemex.culturalcentre.utils

import android.view.View

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * 动画工具类
 */
object AnimUtils {
    /**
     * 抖动动画
     */
    fun setShake(vararg view: View) {
        // Each view shakes for 700 ms; all passed views start together.
        view.forEach {
            YoYo.with(Techniques.Shake)
                .duration(700)
                .playOn(it)
        }
    }
}
