/*
 * Binds one selectable option in a confirmation popup, with checked rows and struck-through rows
 * styled differently. The state comes from the item's isChecked and isMake flags, and each branch
 * sets both cases so reused rows don't keep old styling.
 */
package com.rallemex.culturalcentre.operation.adapter

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.bean.AppointmentConfirmPopupEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AppointmentConfirmPopupAdapter : BaseQuickAdapter<AppointmentConfirmPopupEntity, BaseViewHolder>(R.layout.appointmentconfirmpopupadapter) {

    override fun convert(helper: BaseViewHolder, item: AppointmentConfirmPopupEntity?) {
        item?.let {

            val txt_view = helper
                    .addOnClickListener(R.id.all_adapter_view)
                    .getView<TextView>(R.id.text_view)
            // When surplus_number is present, it is added in parentheses after the text. When it
            // is null, the plain txt is shown.
            txt_view.text = if (item.surplus_number != null) item.txt + "(余:" + item.surplus_number + ")" else item.txt

            if (it.isChecked) {
                txt_view.setTextColor(ContextCompat.getColor(mContext, R.color.color_accent_txt))
                txt_view.setBackgroundResource(R.color.color_e7ec)
            } else {
                txt_view.setTextColor(ContextCompat.getColor(mContext, R.color.color_8))
                txt_view.setBackgroundResource(R.color.color_f7)
            }

            if (it.isMake)
                // Only the strike-through bit is set or cleared, using OR and AND-NOT, so all
                // other paint flags stay as they were.
                txt_view.paint.flags = txt_view.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            else
                txt_view.paint.flags = txt_view.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // The view is redrawn because changing paint flags directly does not trigger a redraw.
            txt_view.invalidate();
        }
    }
}
