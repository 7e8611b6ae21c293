package com.rallemex.culturalcentre.utils

import android.content.Context
import android.os.Environment
import java.io.File

/**
 * Clears the app's caches.
 */
object DataCleanManager {

    /**
     * Deletes everything in the internal cache folder and, when external storage is mounted, in
     * the external one. The folders themselves stay.
     */
    @JvmStatic
    fun clearAllCache(context: Context) {
        deleteChildren(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteChildren(context.externalCacheDir)
        }
    }

    private fun deleteChildren(dir: File?) {
        if (dir == null || !dir.isDirectory) {
            return
        }
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
