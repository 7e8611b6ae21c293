/*
 * Binds equipment rows with a name, a quantity line, a status marker and an image. Clicking the
 * whole row is reported as a child click.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.AppointmentEquipmentEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppointmentEquipmentListAdapter : BaseQuickAdapter<AppointmentEquipmentEntity, BaseViewHolder>(R.layout.adapter_appointment_equipment_list) {

    override fun convert(helper: BaseViewHolder, item: AppointmentEquipmentEntity?) {
        item?.let {

            helper
                    .setText(R.id.tv_title, it.name)
                    .setText(R.id.tv_telephone, "数量：" + it.number)
                    .setGone(R.id.tv_state, it.state)
                    .addOnClickListener(R.id.all_adapter_view)

            // No corner value is passed here, unlike the activity list, so the helper's default
            // applies.
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(it.img),
                    helper.getView(R.id.image_view))
        }
    }
}
