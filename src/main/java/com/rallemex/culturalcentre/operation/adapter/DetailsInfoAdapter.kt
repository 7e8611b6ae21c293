/*
 * Fills an adapter_activities_details row from a DetailsInfoAdapterEntity. It sets key and value
 * text, a background image resource and an optional button. The button's visibility follows
 * isShowButton. When the button is shown and buttonImageRes is not null, ViewUtils also attaches
 * that drawable to the button's text view.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.DetailsInfoAdapterEntity
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DetailsInfoAdapter : BaseQuickAdapter<DetailsInfoAdapterEntity,BaseViewHolder>(R.layout.adapter_activities_details){
    override fun convert(helper: BaseViewHolder, item: DetailsInfoAdapterEntity?) {
        item?:return
        // Null key, value and button text become empty strings, so a recycled row does not keep
        // those texts from an earlier item. setGone shows rl_button when isShowButton is true and
        // hides it otherwise.
        helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,item.key ?: "")
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_content,item.value ?: "")
                .setText(R.id.tv_button,item.bottonTxt ?: "")
                .addOnClickListener(com.rallemex.culturalcentreofnanming.R.id.rl_button)
                .setBackgroundRes(com.rallemex.culturalcentreofnanming.R.id.image_view,item.imageRes)
                .setGone(com.rallemex.culturalcentreofnanming.R.id.rl_button,item.isShowButton)
        val buttonImageRes = item.buttonImageRes

        if (item.isShowButton && buttonImageRes != null) {
            helper.addOnClickListener(com.rallemex.culturalcentreofnanming.R.id.rl_button)
            ViewUtils.setTextViewDawable(mContext,helper.getView(R.id.tv_button),buttonImageRes ?: 0,1)
        }
    }
}
