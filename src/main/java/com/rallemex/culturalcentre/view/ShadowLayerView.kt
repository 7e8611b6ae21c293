/*
 * A view that paints a blurred glow the size of another view, centred in itself. setViewColor
 * supplies the target view and colour and asks for a redraw. onDraw then fills a centred rectangle
 * of the target's width and height with a paint whose OUTER blur draws only outside that shape.
 */
package com.rallemex.culturalcentre.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 类的描述: View的阴影
 * 效果 1.动态设置 viewColor
 * 2.setViewColor 动态设置View背景颜色
 * 3.onDraw中绘制
 */
class ShadowLayerView : View {

    var contentView: View? = null//设置View->是否显示view的阴影
    var color: Int? = null //当前要设置的颜色
    lateinit var paint : Paint//启用阴影画笔
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // BlurMaskFilter is not applied under hardware acceleration, so a software layer is needed
        // for the blur to show.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)//使用软件绘制层
        paint = Paint()//初始化paint
        paint.maskFilter = BlurMaskFilter(10F, BlurMaskFilter.Blur.OUTER)//创建 BlurMaskFilter
    }
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (contentView != null) {
            // A null colour falls back to 0, which is fully transparent.
            paint.color =color ?: 0
            if (canvas != null) {
                // E.g. a view width of 200 with a target of 160 gives left 20 and right 180.
                val left = (width - (contentView)!!.width) / 2F//View的左边
                val top = (height - (contentView)!!.height) / 2F//View的顶部
                val right = (width - (contentView)!!.width) / 2F + (contentView)!!.width//View的右顶点
                val bottom = (height - (contentView)!!.height) / 2F + (contentView)!!.height//View的底部
                canvas.drawRect(left, top, right, bottom, paint)
            }
        }
    }

    //设置 view颜色
    fun setViewColor(view: View, color: Int) {
        contentView = view
        this.color = color
        invalidate()
    }
}
