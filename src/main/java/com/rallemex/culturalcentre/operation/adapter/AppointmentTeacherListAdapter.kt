/*
 * Binds teacher rows with an avatar, name, label, intro, a gender icon and either an appointment
 * button or a collect icon. The constructor flag isColl decides which of the two shows, and the
 * row and avatar both report child clicks.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.AppointmentTeacherEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppointmentTeacherListAdapter(var isColl: Boolean) : BaseQuickAdapter<AppointmentTeacherEntity, BaseViewHolder>(R.layout.adapter_appointment_teacher_list) {

    override fun convert(helper: BaseViewHolder, item: AppointmentTeacherEntity?) {
        item?.let {

            GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(it.head_img),
                    helper.getView(R.id.user_head))
            helper
                    .setText(R.id.tv_user_name, it.username)
                    .setText(R.id.tv_type_name, it.labeiname)
                    .setText(R.id.tv_content, it.intro)
                    .setGone(R.id.tv_view, it.state)
                    .setGone(R.id.txt_appointment, !isColl)
                    .setGone(R.id.iv_coll, isColl)

                    .setImageResource(R.id.tv_sex, when (it.sex) {
                        "男" -> R.mipmap.man
                        "女" -> R.mipmap.women
                        else -> R.mipmap.man
                    })
                    .addOnClickListener(R.id.all_adapter_view)
                    .addOnClickListener(R.id.user_head)

        }
    }

}
