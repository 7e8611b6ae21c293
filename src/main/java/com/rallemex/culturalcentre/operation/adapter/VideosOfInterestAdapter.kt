/*
 * Binds videos of interest as rows of title and duration, reporting taps on the whole row to the
 * child click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.VideoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 感兴趣的视频
 */
class VideosOfInterestAdapter : BaseQuickAdapter<VideoEntity, BaseViewHolder>(R.layout.adapter_video_interest) {

    override fun convert(helper: BaseViewHolder, item: VideoEntity?) {
        item?.apply {
            // The duration total_time is written into the view with id tv_create_time.
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, title)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time, total_time)
                    .addOnClickListener(R.id.all_adapter_view)
        }
    }

}
