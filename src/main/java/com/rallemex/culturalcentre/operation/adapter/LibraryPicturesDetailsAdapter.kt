/*
 * Lays out picture thumbnails whose row height comes from each image's own size. The constructor
 * reads the display width once and stores a column size in widths. convert then loads thumb_img
 * with a rounded-rectangle crop. It sets the image view's height from widths and the image's
 * height-to-width ratio.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.app.Activity
import android.support.constraint.ConstraintLayout
import android.util.DisplayMetrics
import android.widget.ImageView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.LibraryPicturesDetailsBean
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LibraryPicturesDetailsAdapter(mActivity: Activity) : BaseQuickAdapter<LibraryPicturesDetailsBean.DataBean.ImgBean,BaseViewHolder>(R.layout.adapter_library_pictures_details) {
    var widths = 0
    init {
        val manager = mActivity.windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // Half the display width in pixels goes through ScreenUtils.pxToDpInt, and 30 is
        // subtracted from the result.
        widths = ScreenUtils.pxToDpInt(outMetrics.widthPixels / 2)-30
    }
    override fun convert(helper: BaseViewHolder, item: LibraryPicturesDetailsBean.DataBean.ImgBean?) {
        item?:return
        helper.addOnClickListener(com.rallemex.culturalcentreofnanming.R.id.image_view)
        val imageView: ImageView = helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view)

        GlideUtils.loadImageCircleCropRectangle(mContext,StringUtils.checkMidiaUrl(item.thumb_img),imageView)

        val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        val width = item.width
        val height = item.height

        // A null or non-positive width or height gives a height of widths, which also keeps the
        // division below from dividing by zero. Otherwise the height is widths * height / width in
        // integer math. For example, widths 150 and a 400 by 300 image give 112 before dpToPxInt.
        if (width == null || width<=0 || height == null || height <=0){
            layoutParams.height = ScreenUtils.dpToPxInt(widths)
        }else{
            layoutParams.height = ScreenUtils.dpToPxInt(widths * height / width)
        }

    }
}
