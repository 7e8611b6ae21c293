package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.VideoEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 视频列表适配
 */

class VideoListAdapter(val isHome:Boolean) : BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.adapter_video_list) {
    override fun convert(helper: BaseViewHolder, item: VideoEntity?) {
        item?.apply {
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(img), helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view))
            // The venue name and load-more control show on the home screen only. Taps on the row
            // and on load-more go to the child click listener. Info is views then duration, e.g.
            // 120 and 05:30 give "120观看 05:30".
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, title)
                    .addOnClickListener(R.id.all_adapter_view,com.rallemex.culturalcentreofnanming.R.id.load_more)
                    .setGone(com.rallemex.culturalcentreofnanming.R.id.lib_name,isHome)
                    .setGone(com.rallemex.culturalcentreofnanming.R.id.load_more,isHome)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.lib_name,stadium_name)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_info,"$browse_num"+"观看 $total_time")
        }
    }
}
