/*
 * Binds the user's activity sign-ups as a timeline. A row shows its month label only when the
 * month differs from the row above, followed by day and weekday, title, address, status text and
 * an apply-status label. The colors of the time, title and address text, the side view and the
 * label background are picked by apply_status in three branches. The start time is trimmed to its
 * time-of-day part.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.MyActivitiesListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MyActivitiesListAdapter : BaseQuickAdapter<MyActivitiesListBean.DataBean, BaseViewHolder>(R.layout.adapter_my_activities_list) {


    override fun convert(helper: BaseViewHolder, item: MyActivitiesListBean.DataBean?) {
        if (item != null) {
            //当前item得位置
            val layoutPosition = helper.layoutPosition
            // The row above is read straight from data at layoutPosition - 1; row 0 has none, so
            // dataBean is null there.
            val dataBean: MyActivitiesListBean.DataBean? = if (layoutPosition == 0) null else this.data[layoutPosition - 1]

            // Month grouping example: with months A, A, B the label shows on rows 0 and 2 only. On
            // row 0 it shows unless item.month is itself null, since null equals null and hides
            // it.
            helper.setText(R.id.tv_month, item.month)
                    .setGone(R.id.tv_month, dataBean?.month != item.month)
                    .setText(R.id.tv_day, item.day + " " + item.week)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, item.title)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_address, item.address)
                    .addOnClickListener(R.id.all_adapter_view)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_state, item.getStatusTxt())

            // Maps apply_status to a fixed label: 1 signed up, 2 cancelled, 3 expired, 4 rejected,
            // 5 under review. Any other value gets the unknown label.
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,
                    when (item.apply_status) {
                        1 -> "已报名"
                        2 -> "已取消"
                        3 -> "已失效"
                        4 -> "已拒绝"
                        5 -> "审核中"
                        else -> "未知"
                    })

            // Each branch sets the same eight properties, so a recycled row never keeps colors
            // from an earlier status. Status 1 uses the accent color with color_e7ec field
            // backgrounds.
            if (item.apply_status == 1) {
                helper.setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_time, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_address, ContextCompat.getColor(mContext, R.color.black))
                        .setBackgroundRes(R.id.view, R.color.color_accent_1)
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, R.color.color_e7ec)
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_address, R.color.color_e7ec)
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_state, ContextCompat.getColor(mContext, R.color.color_accent_1))
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_title, R.color.color_accent_1)
            } else if (item.apply_status == 5) {
                // Status 5 keeps black text but uses black for the side view and label
                // backgrounds, with color_f5 field backgrounds.
                helper.setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_time, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, ContextCompat.getColor(mContext, R.color.black))
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_address, ContextCompat.getColor(mContext, R.color.black))
                        .setBackgroundRes(R.id.view, R.color.black)
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, R.color.color_f5)
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_address, R.color.color_f5)
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_state, ContextCompat.getColor(mContext, R.color.black))
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_title, R.color.black)
            } else {
                // All other statuses, including 2, 3, 4 and unknown values, use color_8 for text,
                // the side view and the label, with color_f5 field backgrounds.
                helper.setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_time, ContextCompat.getColor(mContext, R.color.color_8))
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, ContextCompat.getColor(mContext, R.color.color_8))
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_address, ContextCompat.getColor(mContext, R.color.color_8))
                        .setBackgroundRes(R.id.view, R.color.color_8)
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name, R.color.color_f5)
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_address, R.color.color_f5)
                        .setTextColor(com.rallemex.culturalcentreofnanming.R.id.tv_state, ContextCompat.getColor(mContext, R.color.color_8))
                        .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.tv_title, R.color.color_8)
            }

            //时间格式化 截取时分秒
            if (item.start_time?.length == 19) {
                // For a 19-character value shaped like yyyy-MM-dd HH:mm:ss, indexes 10 to 18 are
                // the separator plus HH:mm:ss. For example, a value ending in 14:30:00 yields "
                // 14:30:00" with a leading space.
                val substring = item.start_time!!.substring(10, 19)
                helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_time, substring)
            }else{
                // Any other length, including null, clears the text so a recycled row does not
                // show the previous row's time.
                helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_time, "")
            }
        }
    }
}
