/*
 * Binds videos into a horizontally laid out list of cover image, title and view count, with a tap
 * anywhere on the row reported to the child click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 视频列表适配（横移
 */

class VideoListHorizontalAdapter() : BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.adapter_video_horizontal_list) {
    override fun convert(helper: BaseViewHolder, item: VideoEntity?) {
        // A null item binds nothing.
        item?.apply {
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(img), helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view))
            // The count gets 观看 appended with no space, e.g. browse_num 120 shows as 120观看.
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, title)
                    .addOnClickListener(R.id.all_adapter_view)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_info,"$browse_num"+"观看")
        }
    }
}
