/*
 * Small stateless helpers for views. They set visibility, enabled state and focus, attach a
 * compound drawable or a colour span to a TextView, and render a drawable resource into a Bitmap.
 * The TextView helpers return silently on a null Context.
 */
package com.rallemex.culturalcentre.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Build
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * ViewUtils
 */
object ViewUtils {
    /**
     * 隐藏视图
     */
    fun setGone(visible: Boolean, vararg view: View) {
        view.forEach {
            // GONE also removes the view from layout, whereas the INVISIBLE in setVisible below
            // keeps its space.
            if (visible) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * 隐藏视图
     */
    fun setVisible(visible: Boolean, vararg view: View) {
        view.forEach {
            if (visible) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 控件是否可点击
     */
    fun isEnabled(enabled: Boolean, vararg view: View) {
        view.forEach {
            it.isEnabled = enabled
        }
    }

    /**
     * 设置视图的焦点
     */
    fun setFocus(editText: View) {
        // Focusability is turned on first, since requestFocus does nothing on a view that cannot
        // take focus.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    /**
     * 清除焦点
     */
    fun setclearFocus(editText: View) {
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.clearFocus()
    }

    /**
     *  TextView 设置图标
     */
    fun setTextViewDawable(context: Context?, view: TextView, drawableId: Int, type: Int) {
        if (context == null) return
        val drawable = context.resources.getDrawable(drawableId)
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds;
        // here its minimum size is used.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // A type of 0 to 3 places the icon left, top, right or bottom; any other value clears all
        // four.
        view.setCompoundDrawables(
            if (type == 0) drawable else null,
            if (type == 1) drawable else null,
            if (type == 2) drawable else null,
            if (type == 3) drawable else null
        )
    }

    /**
     *  TextView 颜色改变
     */
    fun setTextViewColor(
        context: Context?,
        textView: TextView,
        color: Int,
        start: Int,
        end: Int
    ) {
        if (context == null) return
        // The builder is made from the plain string, so earlier spans on the text are dropped and
        // only this colour remains.
        val Color = SpannableStringBuilder(textView.text.toString())
        // start is inclusive and end exclusive, so on abcdef, 1 and 3 colour bc; color is a colour
        // resource id.
        Color.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = Color
    }

    /**
     * 将矢量图转为Bitmap
     */
    fun getBitmap(context: Context, vectorDrawableId: Int): Bitmap? {
        var bitmap: Bitmap?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The drawable is painted at its intrinsic size into an ARGB_8888 bitmap; a null from
            // getDrawable throws at the !!.
            val vectorDrawable = context.getDrawable(vectorDrawableId)!!
            bitmap = Bitmap.createBitmap(
                vectorDrawable.intrinsicWidth,
                vectorDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
        } else {
            // Below API 21 the resource is decoded as a raster image, and the result can be
            // null.
            bitmap = BitmapFactory.decodeResource(context.resources, vectorDrawableId)
        }
        return bitmap
    }
}
