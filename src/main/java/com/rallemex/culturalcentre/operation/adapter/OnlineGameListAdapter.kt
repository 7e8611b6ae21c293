/*
 * Binds the online contest list: each OnlineGameEntity contributes a state label from getStateTxt,
 * a cover image from app_img and, for states 1 to 4, a countdown line. The state picks which
 * timestamp the countdown targets: submission start, submission end, voting start or voting end,
 * in that order. Any other state hides the line. The countdown is computed once per bind from the
 * current clock, so it only changes when the row is rebound.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.OnlineGameEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 在线比赛列表
 */
class OnlineGameListAdapter :
        BaseQuickAdapter<OnlineGameEntity, BaseViewHolder>(R.layout.adapter_online_game_list) {

    override fun convert(helper: BaseViewHolder, item: OnlineGameEntity?) {

        item?.let {

            helper.setText(R.id.tv_state, it.getStateTxt())
                    .addOnClickListener(R.id.all_adapter_view)

            when (it.state) {
                1//投稿未开始
                -> {
                    // Each countdown is the parsed target time minus System.currentTimeMillis, in
                    // milliseconds, formatted by TimeUtils.countDownTimerToString. For example, a
                    // submission start two hours ahead passes 7,200,000.
                    helper.setGone(R.id.tv_create_time, true)
                            .setText(R.id.tv_create_time, "投稿开始时间：${TimeUtils.countDownTimerToString(
                                    TimeUtils.getStringToDate(it.con_start_time) - System.currentTimeMillis())}")
                }
                2//投稿进行中
                -> {
                    helper.setGone(R.id.tv_create_time, true)
                            .setText(R.id.tv_create_time, "投稿结束时间：${TimeUtils.countDownTimerToString(
                                    TimeUtils.getStringToDate(it.con_end_time) - System.currentTimeMillis())}")
                }
                3//投票未开始
                -> {
                    helper.setGone(R.id.tv_create_time, true)
                            .setText(R.id.tv_create_time, "投票开始时间：${TimeUtils.countDownTimerToString(
                                    TimeUtils.getStringToDate(it.vote_start_time) - System.currentTimeMillis())}")
                }
                4//投票中
                -> {
                    helper.setGone(R.id.tv_create_time, true)
                            .setText(R.id.tv_create_time, "投票结束时间：${TimeUtils.countDownTimerToString(
                                    TimeUtils.getStringToDate(it.vote_end_time) - System.currentTimeMillis())}")
                }
                else -> {
                    // Hiding the line here matters because holders are recycled and may still
                    // carry a countdown from an earlier row.
                    helper.setGone(R.id.tv_create_time, false)
                }
            }

            GlideUtils.loadImage(mContext,
                    StringUtils.checkMidiaUrl(it.app_img),
                    helper.getView(R.id.image_view))

        }

    }
}
