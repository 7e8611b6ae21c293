/*
 * Binds one live-stream entry inside a category list: user name, title and an image. The image URL
 * goes through StringUtils.checkMidiaUrl before GlideUtils loads it. Clicks on all_adapter_view
 * are reported as child clicks, which LiveTypeListAdapter routes to its own listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.widget.ImageView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.LiveEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveTypeListInsideAdapter : BaseQuickAdapter<LiveEntity, BaseViewHolder>(R.layout.adapter_live_type_inside) {
    override fun convert(helper: BaseViewHolder, item: LiveEntity?) {
        if (item != null) {
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.use_name, item.username)
                    .setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, item.title)
                    .addOnClickListener(R.id.all_adapter_view)

            GlideUtils.loadImageCircleCropRectangle(mContext, StringUtils.checkMidiaUrl(item.img), helper.getView<ImageView>(com.rallemex.culturalcentreofnanming.R.id.image_view))

        }
    }
}
