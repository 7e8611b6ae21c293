/*
 * Shows a list of groups, each row with a title and a nested RecyclerView of that group's
 * production entries bound through OnlineGameWorksListAdapter. The inner adapter is created once
 * per row view, kept in the view's tag and refilled on every bind, so recycled rows keep their
 * layout setup and listener. Child clicks inside the nested list go out through CallBack with both
 * the outer row position and the inner item position.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.OnlineGameMyWorksListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.support.v7.widget.RecyclerView

class OnlineGameMyWorksListAdapter(var callback: CallBack) : BaseQuickAdapter<OnlineGameMyWorksListBean.DataBean, BaseViewHolder>(R.layout.adapter_online_game_my_works), UiFun {


    override fun convert(helper: BaseViewHolder, item: OnlineGameMyWorksListBean.DataBean?) {
        if (item != null) {
            helper.setText(com.rallemex.culturalcentreofnanming.R.id.tv_title, item.title)
                .addOnClickListener(R.id.all_adapter_view)

            val rvWorks = helper.getView<RecyclerView>(com.rallemex.culturalcentreofnanming.R.id.rec_content)

            // 复用缓存在 tag 上的内层适配器
            var ada = rvWorks.getTag() as OnlineGameWorksListAdapter?
            if (ada == null) {
                ada = OnlineGameWorksListAdapter()
                initRecyclerView(mContext, rvWorks, ada, 2)

                rvWorks.tag = ada
                rvWorks.isNestedScrollingEnabled = false

                ada.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, insideposition: Int) {
                        // Reads helper.layoutPosition when the click happens, because this
                        // listener is attached only once and the holder may since have been
                        // rebound to another row.
                        callback.back(helper.layoutPosition, insideposition)
                    }

                })
            }
            // Clearing first keeps a previous row's entries out of a recycled view; a null
            // production leaves the inner list empty.
            ada.getData().clear()
            item.production?.let { ada.getData().addAll(it) }
            ada.notifyDataSetChanged()

        }
    }

    interface CallBack {
        fun back(position: Int, insideposition: Int)
    }

}
