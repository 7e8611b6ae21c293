/*
 * Fills a youth Banner with BannerEntity pages and starts it, or hides it when there is nothing to
 * show. Each image is drawn by a GlideImageLoader that gets the padding, oval flag and click
 * callback. Each title comes from its entity, with null turned into "". When titles and oval are
 * both requested, setOval finds the banner's title strip by reflection so it can be inset like the
 * images and given a rounded bottom background.
 */
package com.rallemex.culturalcentre.utils.banner

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer

object BannerUtils {
    /**
     * 创建广告栏
     * padding 左右间距
     * oval 是否圆角显示
     * isTitle 是否显示标题
     *
     */
    fun startActivity(
        context: Context?,
        banner: Banner,
        images: List<BannerEntity>,
        isTitle: Boolean,
        padding: Float,
        oval: Boolean,
        callBack: CallBackAny?
    ) {
        // An empty list or a null context sets the banner to GONE, so showing it later needs
        // another call to this method.
        if (images.isNotEmpty() && context != null) {
            banner.visibility = View.VISIBLE
            if (isTitle) {
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE)
            } else {
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
            }
            banner.setImageLoader(GlideImageLoader(context, padding, oval, callBack))
            banner.setImages(images)
            // Titles are collected in the same order as the images and a null title becomes "", so
            // both lists have the same length.
            var list = mutableListOf<String>()
            images.forEach {
                list.add(it.title ?: "")
            }
            banner.setBannerTitles(list)
            banner.setBannerAnimation(Transformer.Default)
            //设置自动轮播
            banner.isAutoPlay(true)
            //设置轮播时间
            banner.setDelayTime(5000)
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER)
            // The off-screen limit equals the image count, so with 5 images all 5 pages stay
            // built.
            banner.setOffscreenPageLimit(images.size)
            banner.setBannerAnimation(AlphaTransformer::class.java)
            banner.start()
            if (isTitle && oval) {
                var linearLayout = setOval(banner)
                linearLayout?.apply {
                    (layoutParams as RelativeLayout.LayoutParams).setMargins(ScreenUtils.dpToPxInt(padding),0,ScreenUtils.dpToPxInt(padding),0)
                    setBackgroundResource(R.drawable.shape_radius_bottom_10_color_black_transparent)
                }
            }
        } else {
            banner.visibility = View.GONE
        }
    }

    //通过反射取得Banner的标题栏
    fun setOval(banner: Banner): LinearLayout? {
        // Only fields declared on the Banner class itself are searched, not inherited ones. The
        // first field named titleView is returned; an IllegalAccessException moves on to the next
        // field, and null means no match.
        var fl = banner.javaClass.declaredFields
        fl.forEach {
            try {
                it.isAccessible = true
                if (it.name == "titleView") {
                    return it[banner] as LinearLayout
                }
            } catch (e: IllegalAccessException) {
            }
        }
        return null
    }

}
