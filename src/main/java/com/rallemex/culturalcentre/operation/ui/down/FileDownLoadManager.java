/*
 * Wraps the system DownloadManager for the app's update downloads. A lazily created single
 * instance enqueues requests and answers queries by download id for the local file uri, the status
 * and the content Uri. It keeps only the application context, so holding it in a static field does
 * not retain an activity.
 */
package com.rallemex.culturalcentre.operation.ui.down;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class FileDownLoadManager {
    @SuppressLint("StaticFieldLeak")
    private static FileDownLoadManager mInstance;
    private DownloadManager mDownloadManager;
    private Context mContext;

    private FileDownLoadManager(Context context) {
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        mContext = context.getApplicationContext();
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static FileDownLoadManager getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FileDownLoadManager(context);
        }
        return mInstance;
    }

    public Long startDownLoad(String url, String title, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //后台显示下载进度
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //下载APK地址
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        //设置下载的Notification title
        request.setTitle(title);
        return mDownloadManager.enqueue(request);
    }

    public String getDownloadPath(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Returns the COLUMN_LOCAL_URI text, which is a uri string rather than a plain
                    // path. Returns null when no record matches the id.
                    return cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    public Uri getDownloadUri(long downloadId) {
        // DownloadManager returns null here unless the download completed successfully.
        return mDownloadManager.getUriForDownloadedFile(downloadId);
    }

    public DownloadManager getDownloadManager() {
        return mDownloadManager;
    }

    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        // -1 matches none of the DownloadManager STATUS_ constants, so callers see a missing
        // record as an unknown status.
        return -1;
    }
}
