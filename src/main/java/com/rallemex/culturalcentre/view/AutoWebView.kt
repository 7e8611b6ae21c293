/*
 * A WebView that, on each draw, records its scaled page height and whether that height is greater
 * than the view's own height, so callers can read both afterwards.
 */
package com.rallemex.culturalcentre.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 类的描述:
 *  1.高度自适应的Webview
 *  2.isAuto:获取contentHeight与当前WebView高度大小
 */
class AutoWebView : WebView {
    var isAuto = false//是否自动->当 WEBView的 contentHeight 大于当前 WEBView视图高度
    var contentHeights: Int = 0//网页内容高度

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // contentHeight is in CSS pixels, and multiplying by scale converts it to screen pixels,
        // e.g. 1000 × 1.5 = 1500; both fields stay stale until the next onDraw.
        val height = contentHeight * scale
        val viewHeight = getHeight()

        contentHeights = height.toInt()
        isAuto = height > viewHeight
    }
}
