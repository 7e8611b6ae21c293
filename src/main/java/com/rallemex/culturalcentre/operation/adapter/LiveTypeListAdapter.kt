/*
 * Binds a list of live-stream categories. Each row shows a category name, a look_more button and a
 * nested list of that category's items. The row's inner RecyclerView keeps its
 * LiveTypeListInsideAdapter in its view tag. Because of this, the inner adapter is built once per
 * row view, and each bind only swaps its data.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v7.widget.RecyclerView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.LiveTypeListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveTypeListAdapter(val objects: BaseQuickAdapter.OnItemChildClickListener) : BaseQuickAdapter<LiveTypeListBean.DataBeanX, BaseViewHolder>(R.layout.adapter_type_live), UiFun {

    override fun convert(helper: BaseViewHolder, item: LiveTypeListBean.DataBeanX?) {
        if (item != null) {
            val rvContent = helper.getView<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)
            // A null tag means this row view has never been bound. A recycled view already carries
            // its inner adapter, so this setup runs once per view, not once per bind.
            if (rvContent.tag == null) {
                val liveTypeListInsideAdapter = LiveTypeListInsideAdapter()
                initRecyclerView(mContext, rvContent, liveTypeListInsideAdapter, 2)
                rvContent.isNestedScrollingEnabled = false
                rvContent.tag = liveTypeListInsideAdapter
                // Child clicks in the inner list go to the listener given to the constructor, so
                // the caller handles them together with look_more clicks.
                liveTypeListInsideAdapter.onItemChildClickListener = objects
            }

            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_type_name, item.type_name)
                    .addOnClickListener(R.id.look_more)

            val liveTypeListInsideAdapter = rvContent.tag as LiveTypeListInsideAdapter
            liveTypeListInsideAdapter.data.clear()
            // The inner data is cleared before the new items are added, so a recycled row never
            // keeps another category's items; null item data gives an empty inner list.
            liveTypeListInsideAdapter.data.addAll(item.data ?: ArrayList())
            liveTypeListInsideAdapter.notifyDataSetChanged()
        }
    }
}
