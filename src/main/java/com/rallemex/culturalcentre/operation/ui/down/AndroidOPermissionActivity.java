/*
 * Asks the user on Android 8.0 and later for permission to install packages, and reports the
 * outcome through the static sListener that DownLoadApk sets before starting this activity.
 * onCreate makes the request. A grant reports success. A refusal shows a dialog that either
 * cancels with a failure report or opens the system unknown-sources screen, whose return
 * onActivityResult checks with canRequestPackageInstalls. Below 8.0 the activity finishes at once
 * without calling the listener, and onDestroy clears the listener.
 */
package com.rallemex.culturalcentre.operation.ui.down;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.SupportActivity;
import android.support.v7.app.AlertDialog;

/**
 * 处理安卓8.0及以上所需要的授权
 */
public class AndroidOPermissionActivity extends SupportActivity {

    /**
     * The permission request and the settings-screen launch both use this code. Their results
     * arrive through different callbacks, so the shared value does not clash.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 1;
    /**
     * Static so a caller can hand over a callback before this activity exists. It must be assigned
     * before startActivity, and it is nulled in onDestroy.
     */
    public static DownLoadApk.AndroidOInstallPermissionListener sListener;

    /**
     * Kept in a field so the button handlers can dismiss the dialog they belong to.
     */
    private AlertDialog mAlertDialog;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}
                    , INSTALL_PACKAGES_REQUESTCODE);
        } else {
            //8.0以下
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE) {
            // An empty grantResults array, as from an interrupted request, is treated like a
            // denial and shows the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 授权成功
                if (null != sListener) {
                    sListener.permissionSuccess();
                    finish();
                }
            } else {
                // 授权失败
                showDialog();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("申请权限");
        builder.setMessage("为了正常升级示例APP，请点击设置按钮，" +
                "允许安装未知来源应用，本功能只限用于" + getApplicationInfo().loadLabel(getPackageManager()).toString() + "APP版本升级");
        builder.setPositiveButton("设置", (dialog, which) -> {
            // The activity stays open after the settings screen is launched, so that
            // onActivityResult can report what the user chose there.
            startInstallPermissionSettingActivity();
            mAlertDialog.dismiss();
        });

        builder.setNegativeButton("取消", (dialog, which) -> {
            if (null != sListener) {
                sListener.permissionFail();
            }
            mAlertDialog.dismiss();
            finish();
        });

        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    //权限设置
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Failure is reported unless installs from this app are now allowed. The activity closes
        // either way.
        if (requestCode == INSTALL_PACKAGES_REQUESTCODE
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            if (null != sListener) {
                sListener.permissionSuccess();  //授权成功
            }
        } else {
            if (null != sListener) {
                sListener.permissionFail();
            }
        }
        finish();   //关闭当前Activity
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sListener = null;
    }

}
