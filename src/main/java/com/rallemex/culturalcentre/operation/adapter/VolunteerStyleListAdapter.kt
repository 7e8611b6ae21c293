/*
 * Binds each VolunteerStyleEntity row in the list. The title and creation time go into text views.
 * The image URL passes through StringUtils.checkMidiaUrl before GlideUtils loads it into the image
 * view. Taps on the row's all_adapter_view are reported to the adapter's child-click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.VolunteerStyleEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VolunteerStyleListAdapter : BaseQuickAdapter<VolunteerStyleEntity, BaseViewHolder>(R.layout.adapter_volunteer_style_list) {
    override fun convert(helper: BaseViewHolder, item: VolunteerStyleEntity?) {
        // A null item sets nothing, so a recycled row keeps whatever it showed before.
        item?.let {
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, it.title).setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time, it.create_time).addOnClickListener(R.id
                    .all_adapter_view)
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(item.img), helper.getView(com.rallemex.culturalcentreofnanming.R.id
                    .image_view))
        }
    }
}
