/*
 * Two helpers built on a Context. One asks the package manager whether a package is installed. The
 * other parses a URI string into an Intent and starts it.
 */
package com.rallemex.culturalcentre.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import java.net.URISyntaxException

object AppUtils {
    /**
     * 判断应用是否安装
     */
    fun isAppInstalled(context: Context, packname: String): Boolean {
        return try {
            val info: PackageInfo? = context.packageManager.getPackageInfo(packname, 0)
            info != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /**
     * 跳转至第三方地图。
     */
    fun goTo3Map(context: Context, uri: String) {
        //uri为第三方地图应用程序提供的URI编码协议
        var intent: Intent? = null
        try {
            intent = Intent.getIntent(uri)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            // If the URI cannot be parsed, the trace is printed and no activity is started.
            return
        }
        context.startActivity(intent)
    }
}
