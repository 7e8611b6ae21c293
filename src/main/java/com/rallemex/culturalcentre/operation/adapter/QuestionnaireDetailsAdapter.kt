/*
 * Binds each questionnaire question to a row that holds its own nested list of answers. Each
 * nested list uses a QuestionnaireProblemAdper kept in the nested RecyclerView's tag. Tapping an
 * answer changes the tag flags on that question's answers, rebinds the row so the nested list
 * redraws, then calls callback.back(). Question numbers depend on page, so the owner sets page
 * before the rows bind.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.QuestionnaireEntity
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class QuestionnaireDetailsAdapter(val callback: CallBack) : BaseQuickAdapter<QuestionnaireEntity.ProblemBean, BaseViewHolder>(R.layout.adapter_questionnaire_details), UiFun {
    /**
     * Zero-based page index that offsets the question numbers, counting each page as 10 questions.
     */
    var page = 0
    override fun convert(helper: BaseViewHolder, item: QuestionnaireEntity.ProblemBean?) {
        if (item != null) {
            val view = helper.getView(R.id.rec_content) as RecyclerView
            // The nested adapter is built once per row view and reused through the tag when the
            // view is recycled.
            if (view.tag == null) {
                val adper = QuestionnaireProblemAdper()
                initRecyclerView(mContext, view, adper)
                view.tag = adper
            }
            // For example, page 2 and position 3 give 2*10+3+1 = 24, so the text begins "24、" and
            // then the question.
            val s = ((page * 10 + helper.layoutPosition + 1).toString() + "、" + item.problem)
            helper.setText(R.id.problem, s + if (item.type == 1) "(单选)" else "(多选)")
            // Colours only the appended single-choice or multiple-choice suffix, from s.length to
            // the end of the full text.
            ViewUtils.setTextViewColor(mContext, helper.getView(R.id.problem) as TextView, R.color.color_accent_txt, s.length, (helper.getView(R.id.problem) as TextView).text.toString().length)

            val adper = view.tag as QuestionnaireProblemAdper
            // The listener is replaced on every bind, so it always captures the item and holder
            // now shown.
            adper.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    // Reads the tapped answer's state before any clearing, so tapping an answer
                    // that is already chosen turns it off, even for single choice.
                    val tag: Boolean? = item?.answers?.get(position)?.tag
                    if (item.type == 1) {
                        item.answers?.let {
                            for (bean in it) {
                                bean.tag = (false)
                            }
                        }
                    }
                    // Example with single choice and B chosen: tapping C clears all answers and
                    // then sets C. Tapping B again leaves no answer chosen.
                    item.answers?.get(position)?.tag = tag != true
                    // Rebinding this row copies the answers into the nested adapter again, which
                    // redraws the highlights.
                    notifyItemChanged(helper.layoutPosition)
                    callback.back()
                }

            })
            adper.data.clear()
            item.answers?.let { adper.data.addAll(it) }
            adper.notifyDataSetChanged()
        }
    }


}
