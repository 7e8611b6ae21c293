/*
 * A TextView that draws a ring over its text and shows a "position/max" label. setProgress stores
 * the values, sets the label and requests a redraw. draw then chooses the ring: only the base ring
 * when isShow is false, a full gradient ring when max is -1, and otherwise the base ring with an
 * accent arc for position/max.
 */
package com.rallemex.culturalcentre.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.ViewUtils

/**
 * 圆形的分数
 */

class RoundProgressView : TextView {

    var paintf9 = Paint()//底板
    var paintAccent: Paint//颜色
    //画笔宽度
    var paintW = ScreenUtils.dpToPx(5.0F)
    var paintGradient: Paint? = null
    var position = -1
    //最大分数
    var max = -1

    var isShow = true

    constructor(context: Context) : super(context) {
        paintf9.isAntiAlias = true
        paintf9.color = ContextCompat.getColor(context, R.color.color_accent_1)
        paintf9.style = Paint.Style.STROKE
        paintf9.strokeWidth = paintW

        paintAccent = Paint()
        paintAccent.isAntiAlias = true
        paintAccent.color = ContextCompat.getColor(context, R.color.color_accent_2)
        paintAccent.style = Paint.Style.STROKE
        paintAccent.strokeWidth = paintW
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paintf9.isAntiAlias = true
        paintf9.color = ContextCompat.getColor(context, R.color.color_accent_1)
        paintf9.style = Paint.Style.STROKE
        paintf9.strokeWidth = paintW

        paintAccent = Paint()
        paintAccent.isAntiAlias = true
        paintAccent.color = ContextCompat.getColor(context, R.color.color_accent_2)
        paintAccent.style = Paint.Style.STROKE
        paintAccent.strokeWidth = paintW
    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        //deal paint gradient
        if (paintGradient == null) {
            paintGradient = Paint()
            paintGradient?.isAntiAlias = true
            val l = LinearGradient(width.toFloat(), 0F, 0F, height.toFloat(), ContextCompat.getColor(context, R.color.color_accent_2), ContextCompat.getColor(context, R.color.color_accent_1), Shader.TileMode.CLAMP)
            paintGradient?.shader = l
            paintGradient?.style = Paint.Style.STROKE
            paintGradient?.strokeWidth =paintW
        }

        val rect = RectF(paintW, paintW, width - paintW, height - paintW)
        //不显示进度时只画底板
        if (isShow ==false) {
            canvas?.drawArc(rect, 0F, 360F, false, paintf9)
        } else if (max == -1) {
            canvas?.drawArc(rect, 0F, 360F, false, paintGradient)
        } else {
            canvas?.drawArc(rect, 0F, 360F, false, paintf9)
            // Starts at 270° (the top) and sweeps clockwise by the fraction, e.g. position 3 of
            // max 4 sweeps 270°.
            canvas?.drawArc(rect, 270F, 360F * (position.toFloat() / max), false, paintAccent)
        }
    }

    public fun setProgress(position: Int, max: Int) {
        this.position = position
        this.max = max
        if (isShow) {
        // Counts above 99 become "99+" and max -1 shows "不限", e.g. setProgress(120, -1) shows
        // "99+/不限".
        text = "${if (position > 99) "99+" else position}/${if (max == -1) "不限" else if (max > 99) "99+" else max}"
            // Passes the range from 0 to the length of the position part, e.g. 0..3 for "99+", so
            // only the numerator is targeted.
            ViewUtils.setTextViewColor(context, this, R.color.color_accent_1, 0, (if (position > 99) "99+" else position.toString()).length)

        } else {
            text = "--"
        }
        invalidate()
    }
}
