package com.rallemex.culturalcentre.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Version of the installed app, read from the PackageManager.
 */
object ActivityUtils {

    /**
     * The versionCode, or 0 when the package cannot be read.
     */
    @JvmStatic
    fun getVersionCode(context: Context): Int {
        @Suppress("DEPRECATION")
        return packageInfo(context)?.versionCode ?: 0
    }

    /**
     * The versionName, or "" when the package cannot be read.
     */
    @JvmStatic
    fun getVersionName(context: Context): String = packageInfo(context)?.versionName ?: ""

    private fun packageInfo(context: Context): PackageInfo? {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
