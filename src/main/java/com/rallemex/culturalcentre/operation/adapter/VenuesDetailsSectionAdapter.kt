/*
 * Binds venue section entries into rows of name, subhead and intro, filling in 暂无简介 when the intro
 * is null or empty, and lets a tap on the whole row show or hide the intro.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.BranchDetailsEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 场馆详情分页
 */
class VenuesDetailsSectionAdapter : BaseQuickAdapter<BranchDetailsEntity.SectionBean, BaseViewHolder>(R.layout.adapter_details_section) {

    override fun convert(helper: BaseViewHolder, item: BranchDetailsEntity.SectionBean?) {
        // A null item binds nothing and sets no listener.
        item?.apply {
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_name, name)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_info, subhead)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_intro, if (intro.isNullOrEmpty()) "暂无简介" else item.intro)
            val all = helper.getView<View>(R.id.all_adapter_view)
            // Inside apply this local name hides the item's intro string, so from here on intro
            // means the TextView that the listener toggles.
            val intro = helper.getView<View>(com.rallemex.culturalcentreofnanming.R.id.tv_intro)
            // Tapping the item toggles the intro text
            all.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (intro.visibility == View.VISIBLE) {
                        intro.visibility = View.GONE
                    } else {
                        intro.visibility = View.VISIBLE
                    }
                }
            })
        }
    }
}
