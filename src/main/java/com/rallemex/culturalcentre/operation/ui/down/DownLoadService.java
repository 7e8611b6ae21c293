/*
 * Runs one self-update. onStartCommand queues the APK download for the given url and registers a
 * receiver for the system download-complete broadcast. On that broadcast the receiver looks up the
 * stored download id and checks its status. For a finished file, isSignedAsInstalledApp confirms
 * the archive has this app's package name and signatures before DownLoadApk installs it, and a
 * rejected or unfinished file is deleted. The receiver then stops the service, and onDestroy
 * unregisters it.
 */
package com.rallemex.culturalcentre.operation.ui.down;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.rallemex.culturalcentre.utils.FileUtils;
import com.rallemex.culturalcentre.utils.RxToast;

import java.util.Arrays;

public class DownLoadService extends Service {

    private BroadcastReceiver receiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent means there is no url to work with, so the service stops right away.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        String url = intent.getStringExtra("url");
        String versionName = intent.getStringExtra("mVersionName");

        if (url != null && !url.isEmpty()) {

            // A missing mVersionName extra is concatenated as the text "null" in the notification
            // title.
            DownLoadApk.download(getApplicationContext(), url, "示例机构" + versionName, "示例机构");

            //监听下载完成事件
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, Intent intent) {
                    // The id comes from preferences rather than from the broadcast, so any
                    // completed download triggers a check of the last download this app started.
                    long downLoadId = PreferenceManager.getDefaultSharedPreferences(context).getLong("extra_download_id", -1);
                    if (downLoadId != -1) {
                        FileDownLoadManager instance = FileDownLoadManager.getmInstance(context);
                        int status = instance.getDownloadStatus(downLoadId);
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            //下载完成调用安装程序
                            Uri uri = instance.getDownloadUri(downLoadId);
                            String downloadPath = instance.getDownloadPath(downLoadId);
                            if (!isSignedAsInstalledApp(context, downloadPath)) {
                                FileUtils.deleteFile(downloadPath);
                                RxToast.error("更新包校验失败");
                            } else if (null != uri) {
                                DownLoadApk.androidOInstallPermission(context, uri);
                            }

                        } else if (status == DownloadManager.STATUS_FAILED) {
                            //下载失败时不处理

                        } else {

                            // Any other status, including -1 when the download record is gone,
                            // deletes the file at the recorded path.
                            String downloadPath = instance.getDownloadPath(downLoadId);
                            FileUtils.deleteFile(downloadPath);
                        }
                    }

                    // Stopping the service runs onDestroy, which unregisters this receiver.
                    stopSelf();
                }
            };
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } else {
            RxToast.error("更新包地址出错");
        }

        return START_STICKY;
    }

    private static boolean isSignedAsInstalledApp(Context context, String localUri) {
        if (localUri == null) {
            return false;
        }
        // The download record holds a uri string, and only its path part is passed to
        // getPackageArchiveInfo.
        String path = Uri.parse(localUri).getPath();
        if (path == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element and in order, so a
            // different count or order of certificates rejects the archive.
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it works only through start
        // commands.
        return null;
    }
}
