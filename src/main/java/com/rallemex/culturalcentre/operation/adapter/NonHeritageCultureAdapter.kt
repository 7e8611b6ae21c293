/*
 * Binds the heritage-culture list, showing the title, intro and image for each entity, with the
 * whole row clickable. The isHome constructor flag switches rows between a home-page card style
 * and the plain list style. Because the flag is fixed per adapter instance, every row bound by one
 * adapter takes the same branch, so styling applied to a recycled holder stays consistent.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.constraint.ConstraintLayout
import android.widget.ImageView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.NonHeritageCultureEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 非物质文化列表
 */
class NonHeritageCultureAdapter(val isHome: Boolean) :
        BaseQuickAdapter<NonHeritageCultureEntity, BaseViewHolder>(R.layout.adapter_non_heritage_culture) {

    override fun convert(helper: BaseViewHolder, item: NonHeritageCultureEntity?) {

        item?.let {

            helper.setText(R.id.tv_title, it.title)
                    .setText(R.id.tv_info, it.intro)
                    .addOnClickListener(R.id.all_adapter_view)

            if (isHome) {
                val imageView = helper.getView<ImageView>(R.id.image_view)
                // The image's existing ConstraintLayout params are changed in place to 15dp
                // margins on all four sides, converted to pixels by ScreenUtils.
                val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.setMargins(ScreenUtils.dpToPxInt(15f),
                        ScreenUtils.dpToPxInt(15f),
                        ScreenUtils.dpToPxInt(15f),
                        ScreenUtils.dpToPxInt(15f))

                // Home cards also get the shape_radius_10_color_black_transparent background and a
                // circle-crop-rectangle image load, while the other branch uses the plain loader.
                helper.setBackgroundRes(R.id.view, R.drawable.shape_radius_10_color_black_transparent)

                GlideUtils.loadImageCircleCropRectangle(mContext,
                        StringUtils.checkMidiaUrl(it.img),
                        helper.getView(R.id.image_view))
            } else {

                GlideUtils.loadImage(mContext,
                        StringUtils.checkMidiaUrl(it.img),
                        helper.getView(R.id.image_view))
            }

        }
    }

}
