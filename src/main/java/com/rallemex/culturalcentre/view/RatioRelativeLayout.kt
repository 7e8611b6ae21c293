/*
 * A RelativeLayout that, when one incoming measure size is zero, makes that side exactly the other
 * side times ratio, with ratio read from XML.
 */
package com.rallemex.culturalcentre.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.rallemex.culturalcentre.R

/**
 * 根据xml布局中的ratio属性，决定RelativeLayout的宽或长等于另一边的ratio倍。
 */
class RatioRelativeLayout : RelativeLayout {

    private var ratio = 1F

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout)
        // Index 0 of the styleable, default 1; the single-argument constructor skips this and
        // keeps 1.
        ratio = typedArray.getFloat(0, 1F)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // E.g. width size 0, height 200 and ratio 1.5 gives an exact width of 300. If both sizes
        // are nonzero the specs pass through unchanged and ratio has no effect; if both are zero,
        // the width becomes exactly 0.
        if (parentWidth == 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec((parentHeight * ratio).toInt(), MeasureSpec.EXACTLY), heightMeasureSpec)
        } else if (parentHeight == 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((parentWidth * ratio).toInt(), MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
