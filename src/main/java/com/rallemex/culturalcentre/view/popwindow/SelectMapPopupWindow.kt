/*
 * Bottom popup that offers navigation to a stored address in one of two external map apps. show()
 * wires throttled clicks for two map entries and a cancel entry, then displays the sheet. onClick
 * checks the address and builds an app-specific link only when that app's package is installed. It
 * hands the link to AppUtils.goTo3Map. Every click, including cancel and the empty-address case,
 * ends by dismissing the popup.
 */
package com.rallemex.culturalcentre.view.popwindow

import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.utils.AppUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils

class SelectMapPopupWindow(activity: Activity, var address: String?, var lat: String?, var lon: String?) : BasePopupWindow(activity, true, false), RxViewUtils.RxViewOnClickListener {

    private var view: View? = null


    override fun getPopupContentView(activity: Activity): View? {
        view = mInflater.inflate(R.layout.view_select_map_popup, null)
        return view
    }

    fun show() {
        if (isShowing) return
        // Listeners are found by id inside the inflated view, so the content view must already
        // exist here.
        RxViewUtils.throttleFirstClick(view, this, R.id.baidu, R.id.gaode, R.id.quxiao)

        showAtLocation(mActivity.window.decorView, Gravity.BOTTOM, 0, 30)
    }

    override fun onClick(v: View) {
        // A null or empty address only shows a warning toast, and no map app is launched.
        if (address == null || address!!.isEmpty()) {
            RxToast.warning("地址为空，无法导航")
        } else {
            // Characters that would end or split a link's value are escaped; the rest stays as is.
            val place = address!!.replace(Regex("[%&#+= ]")) { Uri.encode(it.value) }
            // The address "A&B 1" becomes "A%26B%201", so its & cannot start a new parameter in
            // the links below.
            when (v.id) {
                R.id.gaode -> {
                    // The value sent as sourceApplication is the app_name string resource.
                    val packageName = mActivity.getString(R.string.app_name)
                    if (AppUtils.isAppInstalled(mActivity, "com.autonavi.minimap")) {
                        // Missing coordinates are sent as empty lat and lon values rather than the
                        // text null.
                        val amapUri = "androidamap://viewMap?sourceApplication=" + packageName +
                                "&poiname=" + place + "&lat=" + (lat ?: "") + "&lon=" + (lon
                                ?: "") + "&dev=0"
                        AppUtils.goTo3Map(mActivity, amapUri)
                    } else {
                        RxToast.warning("未安装高德地图")
                    }
                }
                R.id.baidu -> {
                    if (AppUtils.isAppInstalled(mActivity, "com.baidu.BaiduMap")) {
                        val packageName = mActivity.getString(R.string.app_name)
                        // Builds an intent URI whose fragment names the bdapp scheme and the map
                        // app's package. It asks for a transit route to the escaped address.
                        AppUtils.goTo3Map(mActivity, "intent://map/direction?" + "destination=" + place +
                                "&mode=transit" + "&src=" + packageName + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end")
                    } else {
                        RxToast.warning("未安装百度地图")
                    }
                }
            }
        }
        dismiss()
    }

}
