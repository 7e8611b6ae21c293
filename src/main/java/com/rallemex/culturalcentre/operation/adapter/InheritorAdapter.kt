/*
 * Binds an InheritorEntity to an adapter_inheritor_list row and registers the row for child
 * clicks. It shows the user name, puts the title after the 传承技艺 label in tv_address, and loads a
 * circle-cropped head image whose URL is first passed through StringUtils.checkMidiaUrl.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.InheritorEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class InheritorAdapter : BaseQuickAdapter<InheritorEntity,BaseViewHolder>(R.layout.adapter_inheritor_list) {
    override fun convert(helper: BaseViewHolder, item: InheritorEntity?) {
        item?:return
        helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_user_name,item.username)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_address,"传承技艺：${item.title}")
                .addOnClickListener(R.id.all_adapter_view)

        GlideUtils.loadImageCircleCrop(mContext,StringUtils.checkMidiaUrl(item.img),helper.getView(com.rallemex.culturalcentreofnanming.R.id.user_head))
    }
}
