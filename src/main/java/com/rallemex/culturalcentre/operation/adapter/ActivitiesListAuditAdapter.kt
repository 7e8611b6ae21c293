/*
 * Binds review rows grouped by activity type, showing a section header, the time, a status text
 * and the user's avatar. Both the whole row and the avatar report clicks through the adapter's
 * child-click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.ActivitiesEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ActivitiesListAuditAdapter : BaseQuickAdapter<ActivitiesEntity, BaseViewHolder>(R.layout.adapter_activities_list_audit) {

    override fun convert(helper: BaseViewHolder, item: ActivitiesEntity?) {
        item?.let {

            // Section header only shows when the intro type differs from the previous row
            helper
                    .setGone(R.id.txt_activities, it.intro != (if (helper.layoutPosition == 0) null else data[helper.layoutPosition - 1])?.intro)
                    .setText(R.id.txt_activities, when (it.intro) {
                        "volunteer" -> "自愿者活动"
                        "activity_group" -> "团队活动"
                        "activity_self" -> "个人活动"
                        else -> ""
                    })
                    .setText(R.id.tv_create_time, it.create_time)

                    .setText(R.id.tv_state, it.getStatusTxt())
                    .addOnClickListener(R.id.all_adapter_view)
                    .addOnClickListener(R.id.iv_user_head)

            GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(it.head_img),
                    helper.getView(R.id.iv_user_head))
        }
    }

}
