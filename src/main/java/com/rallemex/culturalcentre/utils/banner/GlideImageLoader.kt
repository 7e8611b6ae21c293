/*
 * Supplies the banner's page views and fills them with images. createImageView builds a
 * center-cropped view with horizontal padding and a placeholder. displayImage loads the entity's
 * img URL after StringUtils.checkMidiaUrl, cropped to rounded corners when isOval is true. When a
 * callback is set, it also adds a throttled click that hands back the page's item.
 */
package com.rallemex.culturalcentre.utils.banner

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.youth.banner.loader.ImageLoader

class GlideImageLoader(
    internal var mContext: Context,
    var padding: Float,
    var isOval: Boolean,
    var callBack: CallBackAny?
) : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        //Glide 加载图片
        if (path is BannerEntity) {
            if (isOval) {
                GlideUtils.loadImageCircleCropRectangle(
                    context,
                    StringUtils.checkMidiaUrl(path.img),
                    imageView
                )
            } else {
                GlideUtils.loadImage(context, StringUtils.checkMidiaUrl(path.img), imageView)
            }
        }
        if (callBack != null) {
            RxViewUtils.throttleFirstClick(imageView, object : RxViewUtils.RxViewOnClickListener {
                override fun onClick(view: View) {
                    // callBack is a mutable var, so it is checked again at click time; the
                    // callback receives the raw path object.
                    callBack?.apply { back(path) }
                }
            })
        }
    }

    override fun createImageView(context: Context): ImageView {
        var imageView = super.createImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setPadding(ScreenUtils.dpToPxInt(padding), 0, ScreenUtils.dpToPxInt(padding), 0)
        // This placeholder stays visible until the Glide load replaces it or if the load fails.
        imageView.setImageResource(R.mipmap.icon_pic_def)
        return imageView
    }
}
