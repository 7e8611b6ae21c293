/*
 * Binds activity rows for a list screen, each with a cover image, title, time, address, a coloured
 * status badge, an enrolment progress ring and a nested list of labels. convert runs for each row
 * and writes every field, so a recycled row never keeps values from an earlier item. The label
 * list is a RecyclerView whose adapter is created once and stored in its view tag. Later binds of
 * that row reuse the stored adapter and only swap its data.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.view.RoundProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ActivitiesListAdapter : BaseQuickAdapter<ActivitiesEntity, BaseViewHolder>(R.layout.adapter_activities_list), UiFun {

    override fun convert(helper: BaseViewHolder, item: ActivitiesEntity?) {
        item?.let {

            val view = helper.getView<RecyclerView>(R.id.rec_content)
            // The tag is empty only the first time this holder is bound, so the label list is set
            // up through the UiFun helper just once per row view.
            if (view.tag == null) {
                val adaper = VolunteerActivitiesListTagAdaper()
                initRecyclerViewHorizontal(mContext, view, adaper)
                view.tag = adaper
            }

            // The image is loaded with a corner value of 15.
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(it.img),
                    helper.getView(R.id.image_view), 15)

            // Badge background for the activity status
            var bgIcon = 0

            // Status picks the badge background, and both status 1 and any unknown status use
            // icon_activities_2. For example, status 5 gives icon_activities_1 and white text.
            when (item.status) {
                1 -> {
                    bgIcon = R.mipmap.icon_activities_2
                }
                2, 5 -> {
                    bgIcon = R.mipmap.icon_activities_1
                }
                3 -> {
                    bgIcon = R.mipmap.icon_activities_4
                }
                4, 6 -> {
                    bgIcon = R.mipmap.icon_activities_3
                }
                else -> {
                    bgIcon = R.mipmap.icon_activities_2
                }
            }

            // Only status 1 gets color_a1 text on the badge, and all other statuses get white.
            helper
                    .setText(R.id.tv_title, it.title)
                    .setText(R.id.tv_create_time, it.create_time)
                    .setText(R.id.tv_create_address, it.address)
                    .setText(R.id.iv_type, it.getStatusTxt())
                    .setBackgroundRes(R.id.iv_type, bgIcon)
                    .setTextColor(R.id.iv_type, ContextCompat.getColor(mContext, if (item.status == 1) R.color.color_a1 else R.color.white))
                    .addOnClickListener(R.id.all_adapter_view)

            // The ring is drawn from apply_number against the number of places.
            helper.getView<RoundProgressView>(R.id.tv_number).setProgress(it.apply_number, it.number)

            // A null or empty label list hides the nested list, so no chips from the previous item
            // stay visible on a reused row.
            if (it.label == null || it.label!!.isEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                // This cast holds because the tag was set above, in this call or in an earlier
                // bind of the same view.
                val adaper = view.tag as VolunteerActivitiesListTagAdaper
                // The list is cleared before addAll, so labels from the previous item are
                // replaced, not appended.
                adaper.getData().clear()
                adaper.getData().addAll(it.label ?: ArrayList())
                adaper.notifyDataSetChanged()
            }
        }
    }

}
