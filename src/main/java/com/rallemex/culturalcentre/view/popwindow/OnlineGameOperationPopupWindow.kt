/*
 * Bottom-anchored action sheet with four entries. A click reports the clicked view's id to a
 * CallBackInt, after which the popup closes. show() adjusts the entries for state 3 or 4,
 * registers throttled clicks on all four and shows the sheet at the bottom of the activity's decor
 * view.
 */
package com.rallemex.culturalcentre.view.popwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils

class OnlineGameOperationPopupWindow(activity: Activity, var state: Int?, var callBackAny: CallBackInt) : BasePopupWindow(activity), RxViewUtils.RxViewOnClickListener {

    /**
     * Assigned only in getPopupContentView. show() reads it, so that inflation must happen before
     * show() or the lateinit access throws.
     */
    lateinit var view: View

    override fun onClick(v: View?) {
        // The receiver gets null when the click arrives without a view.
        callBackAny.back(v?.id)
        dismiss()
    }

    override fun getPopupContentView(activity: Activity?): View {
        view = mInflater.inflate(R.layout.view_onlinegameoperationpopupwindow, null)
        return view
    }

    fun show() {
        if (isShowing && state == null) return
        val withdrawView = view.findViewById<View>(com.rallemex.culturalcentreofnanming.R.id.view_0)
        val editView = view.findViewById<View>(com.rallemex.culturalcentreofnanming.R.id.view_1)
        val deleteView = view.findViewById<View>(com.rallemex.culturalcentreofnanming.R.id.view_2)
        val cancelView = view.findViewById<View>(com.rallemex.culturalcentreofnanming.R.id.view_3)
        // Hide the entries that do not apply to the current state
        when (state) {
            3 -> {
                ViewUtils.setGone(false, editView, deleteView)
            }
            4 -> {
                ViewUtils.setGone(false, withdrawView)
            }
        }


        RxViewUtils.throttleFirstClick(this, withdrawView, editView, deleteView, cancelView)
        showAtLocation(mActivity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
