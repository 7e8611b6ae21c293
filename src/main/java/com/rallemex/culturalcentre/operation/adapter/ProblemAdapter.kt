/*
 * Shows question-and-answer rows, putting each item's title and answer into the two text views of
 * adapter_problem_item.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.ProblemListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ProblemAdapter : BaseQuickAdapter<ProblemListBean.DataBean, BaseViewHolder>(R.layout.adapter_problem_item) {

    /**
     * The item is declared non-null here, so unlike the other adapters no null check is made
     * before binding.
     */
    override fun convert(helper: BaseViewHolder, item: ProblemListBean.DataBean) {

        helper.setText(com.rallemex.culturalcentreofnanming.R.id.txt_title,item.title)
                .setText(com.rallemex.culturalcentreofnanming.R.id.txt_content,item.answer)

    }
}
