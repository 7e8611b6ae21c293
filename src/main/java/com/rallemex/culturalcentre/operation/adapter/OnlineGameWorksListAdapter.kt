/*
 * Binds one work entry per row: title, type, serial number, vote count and a circle-cropped cover
 * image, with the vote view styled according to item.is_vote. Clicks on the vote view and on the
 * whole item are registered as child clicks, which the outer adapter forwards with both positions.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.OnlineGameWorksEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OnlineGameWorksListAdapter: BaseQuickAdapter<OnlineGameWorksEntity, BaseViewHolder>(R.layout.adapter_online_game_work_list) {

    override fun convert(helper: BaseViewHolder, item: OnlineGameWorksEntity?) {
        if (item != null) {
            // Uses title, falls back to pro_title, and uses an empty string when both are null.
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,item.title ?: item.pro_title ?: "")
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_type,item.type_name)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_number,item.serial_number)
                .setText(R.id.is_vote,item.vote_num.toString())
                .addOnClickListener(R.id.is_vote, R.id.all_adapter_view)

            GlideUtils.loadImageCircleCropRectangle(mContext,StringUtils.checkMidiaUrl(item.cover), helper.getView<ImageView>(com.rallemex.culturalcentreofnanming.R.id.image_view))

            // Both branches set the colour and the icon, so a recycled view never keeps the other
            // vote state.
            if (item.is_vote) {
                helper.setTextColor(R.id.is_vote, ContextCompat.getColor(mContext,R.color.color_accent_1))
                ViewUtils.setTextViewDawable(mContext,helper.getView<TextView>(R.id.is_vote),R.mipmap.icon_like_yes,1)
            } else {
                helper.setTextColor(R.id.is_vote, ContextCompat.getColor(mContext,R.color.white))
                ViewUtils.setTextViewDawable(mContext,helper.getView<TextView>(R.id.is_vote),R.mipmap.icon_like_no,1)
            }

        }
    }

}
