/*
 * Binds videos into compact rows of cover image, title, publish time and duration, routing taps on
 * the whole row to the child click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 视频列表适配（小
 */

class VideoMinListAdapter() : BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.adapter_my_video_record) {
    override fun convert(helper: BaseViewHolder, item: VideoEntity?) {
        item?.apply {
            // The image URL goes through StringUtils.checkMidiaUrl before GlideUtils loads it into
            // image_view.
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(img), helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view))
            // create_time is followed by a space and 发布; a null total_time is shown as an empty
            // string.
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, title)
                    .addOnClickListener(R.id.all_adapter_view)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time,"$create_time"+" 发布")
                    .setText(R.id.total_time,total_time?:"")
        }
    }
}
