/*
 * Draws a page indicator as one thin vertical bar per page, with a highlighted bar on top that
 * follows a pager's scrolling. The owner sets totalposition and forwards onPageScrolled and
 * onPageSelected to it. Each of these three calls stores its value and invalidates, so onDraw
 * rebuilds every path from the stored position, offset and selected page. Slot widths come from
 * the measured width divided by the page count, so layout must have run before bars appear in the
 * right place.
 */
package com.rallemex.culturalcentre.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.rallemex.culturalcentre.R

class ViewPagerBottomScroll : View {

    /**
     * paint fills the background bars and paint1 fills the highlight; the second constructor
     * repeats this setup so inflated views get the same colours.
     */
    constructor(context: Context) :super(context){
        paint.color = ContextCompat.getColor(context, R.color.color_c5)
        paint.style=(Paint.Style.FILL_AND_STROKE)
        paint.strokeWidth=1f

        paint1.color = ContextCompat.getColor(context, R.color.color_accent_txt)
        paint1.style=(Paint.Style.FILL_AND_STROKE)
        paint1.strokeWidth=1f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = ContextCompat.getColor(context, R.color.color_c5)
        paint.style=(Paint.Style.FILL_AND_STROKE)
        paint.strokeWidth=1f

        paint1.color = ContextCompat.getColor(context, R.color.color_accent_txt)
        paint1.style=(Paint.Style.FILL_AND_STROKE)
        paint1.strokeWidth=1f
    }

    /**
     * Page count; setting it redraws right away, because the slot width derives from it.
     */
    var totalposition: Int = 0
        set(totalposition) {
            field = totalposition
            invalidate()
        }
    /**
     * Left-hand page of the current scroll, as passed to onPageScrolled.
     */
    private var position:Int = 0

    /**
     * Page last passed to onPageSelected; onDraw compares it with position to tell which way the
     * user is swiping.
     */
    private var thisposition = 0
    private val paint = Paint()
    private val paint1 = Paint()
    /**
     * Fraction of the way from position towards the next page, from 0 up to but not including 1.
     */
    private var positionOffset: Float = 0f

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (totalposition>0||position<totalposition){
            val width = measuredWidth
            val height = measuredHeight
            // Integer division, so leftover pixels stay unused at the right edge; e.g. width 400
            // with 4 pages gives slots of 100.
            val sizeWidthA=  width/ totalposition

                var wh = sizeWidthA;
                var upBgWidth = wh;
                var downBgWidth = wh;

            // One background bar per page, half a slot wide and centred in it
            (0..totalposition-1).forEach {
                val path = Path()
                // Bar it spans from a quarter to three quarters of its slot: with slots of 100,
                // bar 1 covers x 125 to 175.
                path.moveTo((upBgWidth / 2-upBgWidth/4 + wh* it).toFloat(), 0f)
                path.lineTo((upBgWidth / 2-upBgWidth/4 + wh* it).toFloat(), height.toFloat())
                path.lineTo((upBgWidth / 2+upBgWidth/4 + wh* it).toFloat(), height.toFloat())
                path.lineTo((upBgWidth / 2+upBgWidth/4 + wh* it).toFloat(), 0f)
                path.close()

                canvas?.drawPath(path, paint);
            }

            // Highlighted bar, stretched towards the target page while scrolling
            if (positionOffset == 0f){
                val path1 = Path()
                path1.moveTo((downBgWidth / 2-downBgWidth/4 + wh* position).toFloat()+ downBgWidth * positionOffset, 0f)
                path1.lineTo((downBgWidth / 2-downBgWidth/4 + wh* position).toFloat()+ downBgWidth * positionOffset, height.toFloat())
                path1.lineTo((downBgWidth / 2+downBgWidth/4 + wh* position).toFloat()+ downBgWidth * positionOffset, height.toFloat())
                path1.lineTo((downBgWidth / 2+downBgWidth/4 + wh* position).toFloat()+ downBgWidth * positionOffset, 0f)
                path1.close()

                canvas?.drawPath(path1, paint1);
            }else if (position <thisposition){
                val path1 = Path()
                path1.moveTo((downBgWidth / 2-downBgWidth/4 + wh* position ).toFloat()+ downBgWidth * positionOffset, 0f)
                path1.lineTo((downBgWidth / 2-downBgWidth/4 + wh* position ).toFloat()+downBgWidth * positionOffset, height.toFloat())
                path1.lineTo((downBgWidth / 2+downBgWidth/4 + wh* thisposition ).toFloat(), height.toFloat())
                path1.lineTo((downBgWidth / 2+downBgWidth/4 + wh* thisposition ).toFloat(), 0f)
                path1.close()

                canvas?.drawPath(path1, paint1);
            }else if (position >= thisposition){
                val path1 = Path()
                path1.moveTo((downBgWidth / 2-downBgWidth/4 + wh* position ).toFloat(), 0f)
                path1.lineTo((downBgWidth / 2-downBgWidth/4 + wh* position).toFloat(), height.toFloat())
                path1.lineTo((downBgWidth / 2+downBgWidth/4 + wh* position ).toFloat()+ downBgWidth * positionOffset, height.toFloat())
                path1.lineTo((downBgWidth / 2+downBgWidth/4 + wh* position ).toFloat()+ downBgWidth * positionOffset, 0f)
                path1.close()

                canvas?.drawPath(path1, paint1);
            }
        }
    }

    /**
     * A null offset counts as 0, which draws the highlight at rest on position.
     */
    fun onPageScrolled(position: Int, positionOffset: Float?) {
        this.positionOffset = positionOffset?:0f
        this.position=position
        invalidate()
    }

    fun onPageSelected(position: Int) {
        thisposition=position
        invalidate()
    }
}
