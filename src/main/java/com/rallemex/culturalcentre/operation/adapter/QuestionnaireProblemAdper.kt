/*
 * Binds the answers of one question as lettered, clickable rows, and highlights those whose tag is
 * set.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.QuestionnaireEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class QuestionnaireProblemAdper : BaseQuickAdapter<QuestionnaireEntity.ProblemBean.AnswersBean, BaseViewHolder>(R.layout.adapter_questionnaire_details_problem) {
    override fun convert(helper: BaseViewHolder, item: QuestionnaireEntity.ProblemBean.AnswersBean?) {
        if (item != null) {
            // Adds 65, the character code of 'A', to the position, so position 0 is labelled "A."
            // and position 2 is labelled "C.".
            helper.setText(R.id.text_view, (helper.layoutPosition + 65).toChar().toString() + "." + item.answer)
                    .setGone(R.id.image_view, item.tag)
                    .addOnClickListener(R.id.all_adapter_view)
            // tag is the chosen flag that QuestionnaireDetailsAdapter toggles. A chosen row gets
            // accent text and a tinted background, and the image shows only then.
            if (item.tag) {
                helper.setTextColor(R.id.text_view, ContextCompat.getColor(mContext, R.color.color_accent_txt))
                        .setBackgroundRes(R.id.all_adapter_view, R.color.color_e7ec)
            } else {
                helper.setTextColor(R.id.text_view, ContextCompat.getColor(mContext, R.color.color_a1))
                        .setBackgroundRes(R.id.all_adapter_view, R.color.white)
            }
        }
    }
}
