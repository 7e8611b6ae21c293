/*
 * Shows a drop-down list under the anchor view `views` and reports the tapped row through one of
 * two callbacks. The content view builds a RecyclerView backed by a SelectAdapter.
 * notifyDataSetChanged swaps that adapter's rows, and show() registers this class as the row click
 * listener before displaying. A tap looks up the row at that position, passes one of its values on
 * and dismisses the popup.
 */
package com.rallemex.culturalcentre.view.popwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.UiFun
import com.rallemex.culturalcentre.bean.ListSelectPopupEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.operation.adapter.SelectAdapter

class ListSelectPopupWindow(activity: Activity?, var views: View, var callBack: CallBackInt?) : BasePopupWindow(activity, true, true, true, false, R.style.from_top_to_bottom), UiFun, BaseQuickAdapter.OnItemChildClickListener {

    var callBackAny: CallBackAny? = null
    private var mRecyclerView: RecyclerView? = null
    private var selectAdapter: SelectAdapter? = null
    private var view: View? = null


    override fun getPopupContentView(activity: Activity): View? {
        view = mInflater.inflate(R.layout.view_select_list, null)

        mRecyclerView = view?.findViewById(com.rallemex.culturalcentreofnanming.R.id.rec_content)
        // The adapter is created once, so a later content-view build keeps the same adapter and
        // its rows instead of starting empty.
        if (selectAdapter == null) {
            selectAdapter = SelectAdapter()
            initRecyclerView(mActivity, mRecyclerView, selectAdapter)
        }
        return view
    }

    fun show() {
        if (isShowing) return
        selectAdapter?.setOnItemChildClickListener(this)
        showAsDropDown(views, 0, 0, Gravity.BOTTOM)
    }

    fun notifyDataSetChanged(array: ArrayList<ListSelectPopupEntity>) {
        // Does nothing while the adapter is still null. Otherwise the old rows are replaced
        // wholesale: 5 rows followed by a 3-entry array leave 3 rows.
        selectAdapter?.data?.let { it.clear() }
        selectAdapter?.data?.let { it.addAll(array) }
        selectAdapter?.notifyDataSetChanged()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        // callBackAny wins. With both callbacks set, only the row's text is sent, with a null text
        // sending an empty string. With neither set, the tap is ignored and the popup stays open.
        if (callBackAny != null) {
            val entity = selectAdapter?.data?.get(position)
            callBackAny?.back(entity?.txt ?: "")
            dismiss()
        } else if (callBack != null) {
            val entity = selectAdapter?.data?.get(position)
            // A missing row sends 0.
            callBack?.back(entity?.id ?: 0)
            dismiss()
        }

    }

}
