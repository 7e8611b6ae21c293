/*
 * Renders an exhibition entry into an adapter_exhibition_list row. It shows the title, type, time,
 * author and like count and loads the cover image with a rounded-rectangle crop. The like icon on
 * the count's text view is chosen from is_like. The row is registered for child clicks so the host
 * handles taps.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.ExhibitionListBean
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExhibitionListAdapter : BaseQuickAdapter<ExhibitionListBean.ExhibitionEntity,BaseViewHolder>(R.layout.adapter_exhibition_list) {
    override fun convert(helper: BaseViewHolder, item: ExhibitionListBean.ExhibitionEntity?) {
        item?:return
        // A null type_name falls back to the 暂无类型 text inside the 类型 label. like_num is shown
        // through toString.
        helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,item.title)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_type_name,"类型：${item.type_name ?: "暂无类型"}")
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time,item.create_time)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_author,"作者："+item.author)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_like,item.like_num.toString())
                .addOnClickListener(R.id.all_adapter_view)

        GlideUtils.loadImageCircleCropRectangle(mContext,StringUtils.checkMidiaUrl(item.img),helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view))
        // The icon is set in both branches because rows are recycled. Setting only the liked icon
        // would leave it on rows whose item is not liked.
        if (item.is_like) {
            ViewUtils.setTextViewDawable(mContext,helper.getView(com.rallemex.culturalcentreofnanming.R.id.tv_like),R.mipmap.icon_like_yes,1)
        }else {
            ViewUtils.setTextViewDawable(mContext,helper.getView(com.rallemex.culturalcentreofnanming.R.id.tv_like),R.mipmap.icon_like_no,1)
        }
    }
}
