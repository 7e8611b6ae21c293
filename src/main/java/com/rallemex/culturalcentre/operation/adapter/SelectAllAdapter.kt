/*
 * Binds a mixed popup list of section titles and selectable options. Each item's key decides which
 * of the two text views is shown. Only option rows are clickable, and their isCheck flag picks
 * between a checked and an unchecked style.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.ListAllSelectPopupEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *不限选择
 *
 */
class SelectAllAdapter : BaseQuickAdapter<ListAllSelectPopupEntity, BaseViewHolder>(R.layout.adapter_select_popwin_all) {
    override fun convert(helper: BaseViewHolder, item: ListAllSelectPopupEntity?) {
        if (item != null) {
            // A title row shows only tv_title and registers no click, so headers cannot be
            // selected.
            if (item.key == "title") {
                helper.setGone(R.id.tv_title, true).setGone(R.id.tv_content, false).setText(R.id.tv_title, item.txt)
            } else if (item.key == "content") {
                helper.setGone(R.id.tv_title, false)
                        .setGone(R.id.tv_content, true)
                        .addOnClickListener(R.id.all_adapter_view)
                        .setText(R.id.tv_content, item.txt)

                // Checked options get accent text on one rounded background, and unchecked options
                // get grey text on another.
                if (item.isCheck) {
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_accent_txt))
                            .setBackgroundRes(R.id.tv_content, R.drawable.shape_radius_2_color_f9f0)
                } else {
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_50))
                            .setBackgroundRes(R.id.tv_content, R.drawable.shape_radius_2_color_f7)
                }
            }
        }
    }
}
