/*
 * Profile screen that loads the signed-in user's details and lets them replace their avatar. init
 * calls refresh, which asks the presenter for the user by mUserHelper.userId, and getUserInfo
 * fills the views from the reply. Tapping the head row requests camera and storage permissions and
 * opens GalleryPick for one image. The first chosen path goes to sendpic for upload, then
 * upUserHead stores the returned image for the user. The new avatar is shown and handed back to
 * the caller as the activity result.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.Manifest
import android.content.Intent
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ImgSendBean
import com.rallemex.culturalcentre.bean.LoginBean
import com.rallemex.culturalcentre.common.empty.EmptyPermissionView
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.UserInfoPresenter
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.yancy.gallerypick.config.GalleryPick
import kotlinx.android.synthetic.main.activity_user_info.*
import java.io.File

class UserInfoActivity : BaseActivity<UserInfoPresenter>(), ViewInterface.UserInfoActivityView {
    override fun setLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    /**
     * This is the last step of the avatar flow. It shows the saved image and sets RESULT_OK with
     * the url under "data", so the screen that opened this one can update its own avatar.
     */
    override fun upUserHead(t: CommonData, url: String) {
        GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(url), iv_head)

        val intent = Intent()
        intent.putExtra("data", url)
        setResult(RESULT_OK, intent)
    }

    override fun sendpic(t: ImgSendBean) {
        // Only a reply that checkData accepts leads to the second call; a missing img is sent as
        // an empty string.
        if (checkData(t, false)) {
            mPresenter.upUserHead(mUserHelper.userId, t.data?.img ?: "")
        }
    }

    override fun getUserInfo(t: LoginBean) {
        if (checkData(t, true)) {
            t.data?.run {
                GlideUtils.loadImageCircleCrop(mContext, StringUtils.checkMidiaUrl(this.head_img), iv_head)
                tv_user_name.text = this.username
                tv_telephone.text = this.account
                tv_sex.text = this.wx_nickname
                tv_id_card.text = this.id_card

                // The rl_wx row's visibility depends on whether wx_nickname has text.
                ViewUtils.setGone(!this.wx_nickname.isNullOrEmpty(), rl_wx)
            }
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun lubanGetPhoto(files: ArrayList<File>) {
        super.lubanGetPhoto(files)
        // Only the first file is uploaded, under the field name head_img; an empty list uploads
        // nothing.
        if (files.isNotEmpty()) {
            mPresenter.sendpic("head_img", files[0])
        }
    }

    override fun getPhoto(photoList: List<String>?) {
        super.getPhoto(photoList)
        // A null or empty selection stops here. Otherwise the first path is wrapped in a File and
        // passed directly to lubanGetPhoto.
        if (null != photoList && photoList.isNotEmpty()) {
            lubanGetPhoto(arrayListOf(File(photoList[0])))
        }
    }

    override fun init() {
        setKongClick()
        barToWhite()
        refresh()

        RxViewUtils.throttleFirstClick(rl_head, RxViewUtils.RxViewOnClickListener {
            // getPermission receives the camera and storage permissions, a prompt and a callback.
            // The callback's doThing opens GalleryPick for this activity with openPhoto(true, 1,
            // 1).
            getPermission(arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),"该功能需要相机权限和读写存储卡权限，是否前去开启？",object : EmptyPermissionView(){
                override fun doThing() {
                    GalleryPick.getInstance().setGalleryConfig(openPhoto(true, 1, 1))
                        .open(this@UserInfoActivity)
                }
            })
        })
    }

    override fun refresh() {
        super.refresh()

        // Each call fetches the profile again for the current userId, and the reply is drawn by
        // getUserInfo.
        mPresenter.getUserInfo(mUserHelper.userId)
    }
}
