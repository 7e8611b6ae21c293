package com.rallemex.culturalcentre.utils

import android.content.res.Resources
import android.util.DisplayMetrics
import com.rallemex.culturalcentre.common.GetApplication

/**
 * dp / px conversions with the display density of the application context (the system one before
 * GetApplication.init).
 */
object ScreenUtils {

    private val displayMetrics: DisplayMetrics
        get() = (GetApplication.getContext()?.resources ?: Resources.getSystem()).displayMetrics

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * displayMetrics.density

    /**
     * Rounded to the nearest pixel.
     */
    @JvmStatic
    fun dpToPxInt(dp: Float): Int = (dpToPx(dp) + 0.5f).toInt()

    @JvmStatic
    fun dpToPxInt(dp: Int): Int = dpToPxInt(dp.toFloat())

    /**
     * Rounded to the nearest dp.
     */
    @JvmStatic
    fun pxToDpInt(px: Int): Int = (px / displayMetrics.density + 0.5f).toInt()
}
