/*
 * Lists string entries and treats the last entry as an add button. That entry never shows a delete
 * icon, and it gets the accent text colour while isShowDelete is true. Every other entry shows a
 * delete icon only when isShowDelete is true.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat

import com.rallemex.culturalcentre.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class JoinVolunteerSelectAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.adapter_join_volunteer_select) {

    /**
     * When false, all delete icons are hidden and the last entry is drawn in black like the rest.
     */
    var isShowDelete = true
    override fun convert(helper: BaseViewHolder, item: String?) {
        item?:return
        val isAddButton = helper.layoutPosition == data.size-1
        helper.
                setGone(R.id.delete,!isAddButton && isShowDelete)
                .addOnClickListener(R.id.all_adapter_view)
                .addOnClickListener(R.id.delete)
                .setText(R.id.key,item)
                .setTextColor(R.id.key,if (isAddButton && isShowDelete) ContextCompat.getColor(mContext,R.color.color_accent_txt)
                else ContextCompat.getColor(mContext,R.color.black))
    }
}
