/*
 * A ViewPager that neither intercepts nor consumes any touch event, so swiping never changes the
 * page and touches are left to its child views.
 */
package com.rallemex.culturalcentre.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * ViewPager
 * 不允许滚动
 * 不允许触摸
 */
class NoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false//不拦截
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false//不允许被触摸
    }
}
