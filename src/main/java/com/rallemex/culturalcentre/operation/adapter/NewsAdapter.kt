/*
 * Renders the news list with one of three layouts chosen by each NewsEntity's itemType: the init
 * block registers layouts for types 0, 1 and 2, and convert fills them. All types share the title,
 * creation time, category name and a pinned marker shown when is_stick is true. Type 1 adds the
 * first image, while other types also show the image count. Clicks on the whole row, and on the
 * image where there is one, reach the adapter's child-click listener, which tells them apart by
 * view id.
 */
package com.rallemex.culturalcentre.operation.adapter

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.NewsEntity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 新闻列表适配器
 */
class NewsAdapter :
        BaseMultiItemQuickAdapter<NewsEntity, BaseViewHolder>(ArrayList()) {

    /**
     * These keys must match the values entities report as itemType, since the multi-item base
     * adapter picks the row layout by that key.
     */
    init {
        addItemType(0, R.layout.adapter_news_list)
        addItemType(1, R.layout.adapter_news_list_one)
        addItemType(2, R.layout.adapter_news_list_two)
    }

    override fun convert(helper: BaseViewHolder, item: NewsEntity?) {

        item?.let {
            when (it.itemType) {
                0 -> {
                    helper.setText(R.id.tv_title, it.title)
                            .setText(R.id.tv_time, it.create_time)
                            .setGone(R.id.tv_is_top, it.is_stick)
                            .setText(R.id.tv_type_name, it.type_name)
                            .addOnClickListener(R.id.all_adapter_view)
                }
                1->{
                    helper.setText(R.id.tv_title, it.title)
                            .setText(R.id.tv_time, it.create_time)
                            .setGone(R.id.tv_is_top, it.is_stick)
                            .setText(R.id.tv_type_name, it.type_name)
                            .addOnClickListener(R.id.image_view)
                            .addOnClickListener(R.id.all_adapter_view)

                    // Only the first entry of img is loaded; when img is null, null is passed on
                    // to checkMidiaUrl.
                    GlideUtils.loadImageCircleCropRectangle(mContext,
                            StringUtils.checkMidiaUrl(it.img?.get(0)),
                            helper.getView(R.id.image_view))
                }

                else->{
                    // tv_number shows how many images the entry has, or 0 when img is null. For
                    // example, three URLs display 3.
                    helper.setText(R.id.tv_title, it.title)
                            .setText(R.id.tv_time, it.create_time)
                            .setGone(R.id.tv_is_top, it.is_stick)
                            .setText(R.id.tv_type_name, it.type_name)
                            .setText(R.id.tv_number, (it.img?.size ?: 0).toString())
                            .addOnClickListener(R.id.image_view)
                            .addOnClickListener(R.id.all_adapter_view)
                    GlideUtils.loadImageCircleCropRectangle(mContext,
                            StringUtils.checkMidiaUrl(it.img?.get(0)),
                            helper.getView(R.id.image_view))
                }
            }
        }
    }
}
