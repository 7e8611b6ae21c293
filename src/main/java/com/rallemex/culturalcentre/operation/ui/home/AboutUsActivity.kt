/*
 * Shows the about page and checks for app updates. Tapping the version text displays the installed
 * version name and asks the presenter to check, and the answer arrives in upgradeVrsion. When the
 * release is newer, it builds an UpdateAppDialog from the release notes and download link. The
 * dialog either starts DownLoadService once storage permissions are granted or opens the link in a
 * browser. When is_coercion equals 2, the update is forced: the dialog cannot be dismissed, and
 * choosing the browser or cancelling closes this activity.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.view.View
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.VersionBean
import com.rallemex.culturalcentre.common.callback.CallBack
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.AboutUsPresenter
import com.rallemex.culturalcentre.operation.ui.down.DownLoadService
import com.rallemex.culturalcentre.utils.ActivityUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.dialog.UpdateAppDialog

class AboutUsActivity : BaseActivity<AboutUsPresenter>(), ViewInterface.AboutUsActivityView {

    /**
     * A code of 0 is passed as the last showFailText flag.
     */
    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this as ViewInterface.AboutUsActivityView))
                .build()
                .inject(this)
    }

    override fun init() {
        findViewById<TextView>(R.id.txt_bar_title).text = "关于我们"
        barToAccent()
        // throttleFirstClick guards both rows against rapid repeated taps. This row opens the user
        // agreement page in WebViewActivity.
        RxViewUtils.throttleFirstClick(findViewById<View>(R.id.rel_user_agreement), RxViewUtils.RxViewOnClickListener {
            WebViewActivity.startActivity(mContext, "http://www.library-portal.example/port2/text/userProtocol.html", "用户协议")
        })

        // Shows the installed version name before the server check starts, so the text updates
        // even if the check fails.
        RxViewUtils.throttleFirstClick(findViewById<View>(R.id.txt_app_code), RxViewUtils.RxViewOnClickListener {
            findViewById<TextView>(R.id.txt_app_code).text = "当前版本号：V${ActivityUtils.getVersionName(this)}"
            mPresenter.upgradeVrsion()
        })

    }

    override fun setLayoutId(): Int {
        return R.layout.activity_about_us
    }


    /**
     * Nothing happens when checkData rejects the response or its data is null.
     */
    override fun upgradeVrsion(versionBean: VersionBean) {
        if (checkData(versionBean, false)) {
            versionBean.data?.let {
                val isCoercion = it.is_coercion

                // The remote version must be a non-null numeric string, or this line throws. For
                // example, installed code 5 with remote "6" shows the dialog, while remote "5"
                // shows the up-to-date toast.
                if (ActivityUtils.getVersionCode(this) < it.version!!.toInt()) {
                    var content = ""
                    var count = 0
                    it.content?.size?.let { count = it }
                    // Builds one numbered line per note: notes ["Fix", "New"] give
                    // "1、Fix\n2、New\n".
                    for (i in 0 until count) {
                        content += "${i + 1}、${it.content?.get(i)}" + "\n"
                    }

                    var link: String? = null

                    // Each info entry overwrites link, so the last entry's link is used, even when
                    // that one is null.
                    it.info?.forEach {
                        link = it.link
                    }

                    // Without a link neither the download nor the browser path can work, so a
                    // warning toast is shown and no dialog appears.
                    if (TextUtils.isEmpty(link)) {
                        RxToast.warning("连接失效，请联系管理员。")
                        return
                    }

                    val updateAppDialog = UpdateAppDialog(mContext, "版本更新：" + it.name, content, object : CallBack {
                        override fun back() {
                            // The download starts only once both storage permissions are granted.
                            // The service receives the link as "url" and the release name as
                            // "mVersionName".
                            getPermission(arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE), "该功能需要读写存储卡权限，是否前去开启？", object : EmptyPermissionView() {
                                override fun doThing() {
                                    val intent = Intent(this@AboutUsActivity, DownLoadService::class.java)
                                    intent.putExtra("url", link)
                                    intent.putExtra("mVersionName", it.name)
                                    startService(intent)
                                }
                            })
                        }

                    })

                    // The alternative path hands the link to any app that handles ACTION_VIEW. On
                    // a forced update the activity then closes.
                    updateAppDialog.copyCallBack = object : CallBack {
                        override fun back() {

                            val uri = Uri.parse(link)
                            //跳转到网页（这里以浏览器为例）
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)

                            if (isCoercion == 2) {
                                finish()
                            }
                        }
                    }

                    // Cancelling a forced update closes this screen as well, so the old version
                    // cannot be used past this dialog.
                    updateAppDialog.cancelLister = (object : CallBack {
                        override fun back() {
                            if (isCoercion == 2) {//强制更新时
                                finish()
                            }
                        }

                    })

                    updateAppDialog.show()


                    // Blocks dismissal with the back key or an outside tap, leaving only the
                    // dialog's own actions.
                    if (isCoercion == 2) {//强制更新
                        updateAppDialog.setCancelable(false)
                    }


                } else {
                    // Reached when the installed version code is equal to or higher than the
                    // remote one.
                    RxToast.info("已是最新版本")
                }
            }
        }

    }
}
