/*
 * Binds selectable text rows for a popup list. The item's boolean flag decides whether each row is
 * drawn as selected, and setCick sets the text colour, background and check icon.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 *自定义选择
 *
 */
class SelectAdapter : BaseQuickAdapter<ListSelectPopupEntity, BaseViewHolder>(R.layout.adapter_select_popwin) {
    override fun convert(helper: BaseViewHolder, item: ListSelectPopupEntity?) {
        if (item != null) {
            helper.setText(R.id.text_0, item.txt).addOnClickListener(R.id.all_adapter_view)
            // item.boolean must not be null, because !! throws if it is.
            setCick(item.boolean!!, helper.getView(R.id.text_0), helper.getView(R.id.tv_0))

        }
    }

    //设置是否选中
    fun setCick(b: Boolean, view: TextView?, icon: ImageView?) {
        if (b) {
            view?.setBackgroundResource(R.color.color_e7ec)
            view?.setTextColor(ContextCompat.getColor(mContext, R.color.color_accent_txt))
            icon?.visibility = View.VISIBLE
        } else {
            view?.setBackgroundResource(R.color.white)
            view?.setTextColor(ContextCompat.getColor(mContext, R.color.black))
            icon?.visibility = View.GONE
        }
    }
}
