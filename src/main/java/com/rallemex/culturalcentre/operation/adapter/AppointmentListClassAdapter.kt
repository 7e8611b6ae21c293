/*
 * Binds venue or class rows with an image, name, address, venue details and capacity. The
 * constructor flag isColl decides whether the collect icon shows on every row.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.AppointmentClassEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppointmentListClassAdapter(var isColl: Boolean) : BaseQuickAdapter<AppointmentClassEntity, BaseViewHolder>(R.layout.adapter_apponintment_list_class) {

    override fun convert(helper: BaseViewHolder, item: AppointmentClassEntity?) {
        item?.let {

            // The image is loaded with a corner value of 5.
            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(it.img),
                    helper.getView(R.id.image_view), 5)


            helper
                    .setText(R.id.tv_title, it.name)
                    .setText(R.id.tv_address, it.address)
                    .setGone(R.id.iv_coll, isColl)

                    .setText(R.id.text_2, it.stadium_name)
                    .setText(R.id.text_1, it.area)
                    .setText(R.id.text_0, it.type)
                    .setVisible(R.id.tv_state, it.state)
                    .addOnClickListener(R.id.all_adapter_view)
                    .setText(R.id.tv_user_number, "${it.accom_number.toString()}人")

        }
    }

}
