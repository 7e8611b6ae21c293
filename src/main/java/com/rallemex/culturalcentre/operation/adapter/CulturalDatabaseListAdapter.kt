/*
 * Binds each CulturalDatabaseEntity to a cultural_database_list row. BaseQuickAdapter calls
 * convert once for each bound row. It loads the image with a rounded-rectangle crop through
 * GlideUtils, fills three text views and registers all_adapter_view for child clicks, so taps
 * reach the adapter's child-click listener.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.CulturalDatabaseEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CulturalDatabaseListAdapter : BaseQuickAdapter<CulturalDatabaseEntity,BaseViewHolder>(R.layout.cultural_database_list) {
    override fun convert(helper: BaseViewHolder, item: CulturalDatabaseEntity?) {
        // A null item returns before any view is touched.
        item?:return
        GlideUtils.loadImageCircleCropRectangle(mContext,StringUtils.checkMidiaUrl(item.img),helper.getView(com.rallemex.culturalcentreofnanming.R.id.image_view))
        // The third text joins author and create_time with a space and appends the 发布 suffix after
        // another space.
        helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title,item.title)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_info,item.stadium_name)
                .setText(com.rallemex.culturalcentreofnanming.R.id.tv_lib_name,"${item.author} ${item.create_time} 发布")
                .addOnClickListener(R.id.all_adapter_view)
    }
}
