/*
 * Binds each label string into the tv_tag text of a small tag layout;
 * VolunteerActivitiesListAdaper fills its data for each activity row.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 志愿活动列表标签适配
 */
class VolunteerActivitiesListTagAdaper : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_activities_list_tag) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        item?.apply {
            helper.setText(R.id.tv_tag,item)
        }
    }
}
