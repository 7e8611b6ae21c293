/*
 * Binds a LibraryPicturesEntity to an adapter_library_pictures_list row. Title, creation time and
 * content go into text views, and the row is registered for child clicks. Two images are loaded
 * with the rounded-rectangle crop, img into image_view and thumb_img into image_view_1, each URL
 * first passing through StringUtils.checkMidiaUrl.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.LibraryPicturesEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LibraryPicturesListAdapter : BaseQuickAdapter<LibraryPicturesEntity,BaseViewHolder>(R.layout.adapter_library_pictures_list) {
    override fun convert(helper: BaseViewHolder, item: LibraryPicturesEntity?) {
        item?:return
        helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,item.title)
            .setText(com.rallemex.culturalcentreofnanming.R.id.tv_create_time,item.create_time)
            .setText(com.rallemex.culturalcentreofnanming.R.id.tv_info,item.content)
                .addOnClickListener(R.id.all_adapter_view)

        GlideUtils.loadImageCircleCropRectangle(mContext,StringUtils.checkMidiaUrl(item.img),helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view))
        GlideUtils.loadImageCircleCropRectangle(mContext,StringUtils.checkMidiaUrl(item.thumb_img),helper.getView(R.id.image_view_1))
    }
}
