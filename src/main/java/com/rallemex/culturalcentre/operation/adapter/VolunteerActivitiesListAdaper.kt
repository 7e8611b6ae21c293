/*
 * Binds volunteer activity entries into rows with cover image, title, creation time, a status
 * badge, an optional sign-up progress ring and a horizontal strip of labels. Each row's nested
 * RecyclerView owns one VolunteerActivitiesListTagAdaper, made on first bind and kept in the
 * view's tag, whose data later binds replace. isShowNumberView is read at each bind, so changing
 * it shows on a row only when that row is bound again.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.view.View
import android.support.v7.widget.RecyclerView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.RoundProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 志愿活动列表适配
 */
class VolunteerActivitiesListAdaper(var isShowNumberView:Boolean) : BaseQuickAdapter<ActivitiesEntity, BaseViewHolder>(R.layout.adapter_volunteer_activities) ,UiFun{
    override fun convert(helper: BaseViewHolder, item: ActivitiesEntity?) {
        // This setup runs before the null check, so a row gets its tag adapter even when its item
        // is null.
        val recyclerView = helper.getView<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)
        // The tag adapter is created once per view and kept in the view's tag
        if (recyclerView.tag==null){
            val volunteerActivitiesListTagAdaper = VolunteerActivitiesListTagAdaper()
            initRecyclerViewHorizontal(mContext, recyclerView,volunteerActivitiesListTagAdaper)
            recyclerView.tag=volunteerActivitiesListTagAdaper
        }
        item?.apply {
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(img), helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view),15)
            // Status picks the badge background: 2 gives icon_activities_1, 3 gives
            // icon_activities_4, 4 and 6 give icon_activities_3, and 1 or any other value, e.g. 5,
            // gives icon_activities_2.
            val icon =  when(item.status){
                1->{
                    R.mipmap.icon_activities_2
                }
                2->{
                    R.mipmap.icon_activities_1
                }
                3->{
                    R.mipmap.icon_activities_4
                }
                4->{
                    R.mipmap.icon_activities_3
                }
                6->{
                    R.mipmap.icon_activities_3
                }
                else->{
                    R.mipmap.icon_activities_2
                }
            }
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, title)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time,create_time)
                    .setText(R.id.iv_type,getStatusTxt())
                    .setBackgroundRes(R.id.iv_type,icon)
                    .addOnClickListener(R.id.all_adapter_view)
            helper.getView<RoundProgressView>(com.rallemex.culturalcentreofnanming.R.id.tv_number).apply {
                ViewUtils.setGone(isShowNumberView,this)
                // The progress ring gets apply_number and number only when it is shown.
                if(isShowNumberView) setProgress(item.apply_number,item.number)
            }
            // A null or empty label list hides the strip without touching the tag adapter's data.
            if (label.isNullOrEmpty()){
                recyclerView.visibility=View.GONE
            }else{
                recyclerView.visibility=View.VISIBLE
                val tagAdapter = recyclerView.tag as VolunteerActivitiesListTagAdaper
                // Clearing before adding replaces the labels left by the row's previous item, e.g.
                // a row that showed A and B then shows only C.
                tagAdapter.data.clear()
                tagAdapter.data.addAll(label?: ArrayList())
                tagAdapter.notifyDataSetChanged()
            }
        }
    }
}
