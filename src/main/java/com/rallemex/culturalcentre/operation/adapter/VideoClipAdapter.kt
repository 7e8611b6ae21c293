/*
 * Binds video clips as numbered buttons and highlights the one whose row index equals position;
 * taps on a number reach the adapter's child click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.LiveEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 视频短片页适配
 */
class VideoClipAdapter : BaseQuickAdapter<LiveEntity.VideoListBean, BaseViewHolder>(R.layout.adapter_video_clip) {
    /**
     * Row index of the highlighted clip, starting at 0; the setter redraws every row so the old
     * highlight clears and the new one appears.
     */
    var position = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: LiveEntity.VideoListBean?) {
        item?.apply {
            // Labels count from 1: the row at layout position 0 shows "1", position 4 shows "5".
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, (helper.layoutPosition + 1).toString())
                    .addOnClickListener(com.rallemex.culturalcentreofnanming.R.id.tv_title)
            // Both branches set background and text colour, so a recycled row never keeps the
            // other style; e.g. position 2 gives the third button an accent background with white
            // text.
            if (helper.layoutPosition == position) {
                helper.setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_title, R.drawable.shape_radius_5_color_accent)
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_title, ContextCompat.getColor(mContext, R.color.white))
            } else {
                helper.setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_title, R.drawable.shape_radius_5_color_white)
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_title, ContextCompat.getColor(mContext, R.color.black))
            }
        }
    }
}
