/*
 * Switches between a top and a bottom state as an AppBarLayout scrolls. The implementer supplies
 * topView, BottomView and a flag through setClick and isClick. setBar shows the top state at once,
 * then waits for a pre-draw in which the view has a non-zero height. It adds the offset listener
 * only if the flag is false, then sets the flag to true.
 */
package com.rallemex.culturalcentre.utils.bar

import android.support.design.widget.AppBarLayout
import android.view.View
import android.view.ViewTreeObserver

/**
 * 滑动隐藏和显示 View
 */
 interface AppBarLayoutScorllUtil {
    fun setBar(bar_layout: AppBarLayout, view: View) {
        topView()
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                var viewHeight = view.height
                // A zero height means the view is not laid out yet; returning true lets drawing go
                // on, and this listener is never removed, so it runs on every pre-draw.
                if (viewHeight != 0) {
                    if (!isClick()) {
                        bar_layout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                                // verticalOffset is zero or negative while collapsing. With height
                                // 200, an offset of -80 gives 120 >= 100, so topView runs; an
                                // offset of -120 gives 80, so BottomView runs.
                                if (verticalOffset + viewHeight >= viewHeight / 2) {
                                    topView()
                                } else {
                                    BottomView()
                                }
                            }
                        })
                    }
                    // Setting the flag after registering stops later pre-draws, or later setBar
                    // calls, from adding a second offset listener, as long as the implementer
                    // keeps this flag.
                    setClick(true)
                }
                return true
            }
        })
    }

    fun BottomView()

    fun topView()

    fun setClick(click: Boolean)

    fun isClick(): Boolean
}
