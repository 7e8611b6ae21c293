/*
 * Binds questionnaire summaries to clickable cards showing the name and intro. Rows alternate
 * between two icon and background styles by position.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.QuestionnaireEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class QuestionnaireListAdapter : BaseQuickAdapter<QuestionnaireEntity, BaseViewHolder>(R.layout.adapter_questionnaire_lisst) {
    override fun convert(helper: BaseViewHolder, item: QuestionnaireEntity?) {
        if (item != null) {
            // Registers the whole card for clicks, so the owner handles opening the questionnaire.
            helper.setText(R.id.tv_title, item.survey_name)
                    .addOnClickListener(R.id.all_adapter_view)
                    .setText(R.id.tv_create_time, item.intro)
            // Even positions (0, 2, …) get the man icon and the first background, and odd
            // positions get the woman icon and the second. The style follows list position, not
            // the data.
            if (helper.layoutPosition % 2 == 0) {
                helper.setImageResource(R.id.image_view, R.mipmap.icon_man_dc)
                        .setBackgroundRes(R.id.all_adapter_view, R.drawable.shape_radius_15_color_696ca3)
            }else{
                helper.setImageResource(R.id.image_view, R.mipmap.icon_woman_dc)
                        .setBackgroundRes(R.id.all_adapter_view, R.drawable.shape_radius_15_color_a36992)
            }
        }
    }
}
