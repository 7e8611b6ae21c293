/*
 * Shows one points record per row: title and score joined in one text, plus the creation time.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.IntegralListBean
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IntegralListAdaptere : BaseQuickAdapter<IntegralListBean.DataBean,BaseViewHolder>(R.layout.adapter_integral) {
    override fun convert(helper: BaseViewHolder, item: IntegralListBean.DataBean?) {
        item?:return
        val info = item.title + " " + item.score
        helper.setText(R.id.info,info)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time,item.create_time)
        val score = item.score?.toInt() ?: 0

        // Colours the part of info from the title's length to its end, which is the space and the
        // score. Scores of zero or more get the theme colour and negative ones get red. For
        // example, title "Sign" and a score of -5 give info "Sign -5" and a range of 4 to 7.
        ViewUtils.setTextViewColor(mContext,helper.getView(R.id.info),if (score>=0) R.color.dkplayer_theme_color else R.color.red,item.title?.length ?: 0,info.length)
    }
}
