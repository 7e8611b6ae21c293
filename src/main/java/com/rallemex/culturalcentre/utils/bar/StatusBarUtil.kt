package com.rallemex.culturalcentre.utils.bar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and icon colour. The content stays below the status bar (no full-screen
 * layout flags), so the top margin that UiFun.initStatusBar adds only moves a view down.
 */
object StatusBarUtil {

    /**
     * Colours the status bar (API 21 and up). color is either a colour resource id
     * (R.color.colorAccent) or a colour value (Color.WHITE): a value that names no colour
     * resource is used as the colour itself.
     */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resolveColor(activity, color)
    }

    /**
     * dark true gives dark icons and text in the status bar (for light bars), false light ones.
     * Works from API 23; older versions keep light icons.
     */
    @JvmStatic
    fun setStatusTextColor(dark: Boolean, activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Height of the status bar in pixels, from the system dimension; 24dp when the system has
     * none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            val height = resources.getDimensionPixelSize(id)
            if (height > 0) {
                return height
            }
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
    }

    private fun resolveColor(context: Context, color: Int): Int {
        return try {
            ContextCompat.getColor(context, color)
        } catch (e: Resources.NotFoundException) {
            color
        }
    }
}
