/*
 * Binds an EssayEntity to an adapter_essay_list row. Title, user name, creation time and content
 * go into text views, and the whole row is registered for child clicks. The author's head image is
 * loaded with a circle crop after its URL passes through StringUtils.checkMidiaUrl.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.EssayEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EssayListAdapter : BaseQuickAdapter<EssayEntity,BaseViewHolder>(R.layout.adapter_essay_list) {
    override fun convert(helper: BaseViewHolder, item: EssayEntity?) {
        item?:return
        helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,item.title)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_user_name,item.username)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time,item.create_time)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_content,item.content)
                .addOnClickListener(R.id.all_adapter_view)

        // Uses the circle crop, unlike the rectangle crop used for cover images in the other list
        // adapters.
        GlideUtils.loadImageCircleCrop(mContext,StringUtils.checkMidiaUrl(item.head_img),helper.getView(com.rallemex.culturalcentreofnanming.R.id.user_head))
    }
}
