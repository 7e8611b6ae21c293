/*
 * Plays the library's shake animation, lasting Constant.YOYOTIME, on each view passed; a call with
 * no views does nothing.
 */
package com.rallemex.culturalcentre.utils

import com.rallemex.culturalcentre.Constant.Constant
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
        // Each view gets its own animation, and all of them start together.
        view.forEach {
            YoYo.with(Techniques.Shake)
                .duration(Constant.YOYOTIME)
                .playOn(it)
        }
    }
}
