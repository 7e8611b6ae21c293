/*
 * Starts an APK download through FileDownLoadManager and installs a finished file. On Android 8.0
 * and later it first goes through AndroidOPermissionActivity when installs from this app are not
 * yet allowed. The download id is saved in default shared preferences under "extra_download_id",
 * which DownLoadService reads back when a download completes.
 */
package com.rallemex.culturalcentre.operation.ui.down;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.rallemex.culturalcentre.utils.RxToast;

public class DownLoadApk {

    private static final String TAG = "DownLoad";

    /**
     * 开始下载apk
     */
    public static void download(Context context, String url, String title, String fileName) {
        start(context, url, title, fileName);
    }

    //8.0系统需要执行的请求安装权限的方法
    public static void androidOInstallPermission(Context context, Uri localFileUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.getPackageManager().canRequestPackageInstalls()) {
                //8.0 有安装权限 安装应用
                startInstall(context, localFileUri);
            } else {
                //8.0无安装权限 开启周转的Activity
                AndroidOPermissionActivity.sListener = new AndroidOInstallPermissionListener() {
                    @Override
                    public void permissionSuccess() {
                        //安装应用
                        startInstall(context, localFileUri);
                    }

                    @Override
                    public void permissionFail() {
                        RxToast.error("授权失败，请手动安装应用");
                    }
                };
                //开启权限请求Activity
                context.startActivity(new Intent(context, AndroidOPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            //Android 8.0系统以下，直接安装应用
            startInstall(context, localFileUri);
        }
    }

    public interface AndroidOInstallPermissionListener {
        void permissionSuccess();

        void permissionFail();
    }

    public static void start(Context context, String url, String title, String fileName) {
        long downloadId = FileDownLoadManager.getmInstance(context).startDownLoad(url, title, fileName);
        // 记录DM的下载id
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("extra_download_id", downloadId).apply();
        Log.d(TAG, "apk start download " + downloadId);
    }

    /**
     * 安装应用
     *
     * @param context      上下文
     * @param localFileUri 已下载文件的Uri
     */
    private static void startInstall(Context context, Uri localFileUri) {
        Intent localIntent = new Intent(Intent.ACTION_VIEW);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the package installer read the content Uri handed to it.
            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        localIntent.setDataAndType(localFileUri, "application/vnd.android.package-archive");
        context.startActivity(localIntent);
    }
}
