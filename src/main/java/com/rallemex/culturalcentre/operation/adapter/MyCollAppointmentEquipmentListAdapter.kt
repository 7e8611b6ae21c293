/*
 * Binds one row of the user's saved equipment list, showing the name, a quantity line and an image
 * for each AppointmentEquipmentEntity, with the whole row registered for child-click callbacks.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.AppointmentEquipmentEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 我收藏的器材列表
 */
class MyCollAppointmentEquipmentListAdapter :
        BaseQuickAdapter<AppointmentEquipmentEntity, BaseViewHolder>(R.layout.adapter_my_coll_appointment_equipment_list) {

    override fun convert(helper: BaseViewHolder, item: AppointmentEquipmentEntity?) {

        // A null item skips binding entirely, leaving whatever the recycled holder last showed.
        item?.let {

            // setGone shows tv_state when the state flag is true and removes it from the layout
            // when false.
            helper.setText(R.id.tv_title, it.name)
                    .setText(R.id.tv_telephone, "数量：${it.number}")
                    .setGone(R.id.tv_state, it.state)
                    .addOnClickListener(R.id.all_adapter_view)

            GlideUtils.loadImageCircleCropRectangle(mContext,
                    StringUtils.checkMidiaUrl(it.img),
                    helper.getView(R.id.image_view))
        }
    }

}
