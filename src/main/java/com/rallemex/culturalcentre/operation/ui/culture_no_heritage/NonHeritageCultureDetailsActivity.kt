/*
 * Shows the detail page of one non-heritage culture item, whose id comes from the launching
 * intent. init reads that id and prepares the status bar, then refresh asks the presenter for
 * details with the current user id. heritageDetail fills the image, title, time, intro web view
 * and like icon, and wires the click handlers. A successful like response flips the local like
 * flag. A login-change broadcast reloads the page so the like state matches the new user.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.NonHeritageCultureDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.NonHeritageCultureDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_non_heritage_culture_details.*

class NonHeritageCultureDetailsActivity : BaseWebViewTextActivity<NonHeritageCultureDetailsPresenter>(), ViewInterface.NonHeritageCultureDetailsActivityView {

    // Falls back to an empty string when the ID extra is absent; it must be set in init before
    // refresh uses it.
    lateinit var id: String
    // Mirrors the server's like state: it is reset from is_like on every detail load and flipped
    // after each accepted like response.
    var islike = false
    override fun like(t: CommonData) {
        if (checkData(t, false)) {
            // Toggles instead of reading a value from the response, so the icon stays right only
            // while each accepted request flips the like.
            islike = !islike
            upLikeButton()
        }
    }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if (data.any == RxMessageConstants.LOGIN_CHANGE) {
            // Reloads so is_like is fetched again for the new userId.
            refresh()
        }
    }

    override fun heritageDetail(t: NonHeritageCultureDetailsBean) {
        if (checkData(t, true)) {
            val data = t.data
            if (data != null) {
                GlideUtils.loadImage(this, StringUtils.checkMidiaUrl(data.img), image_view)
                tv_title.text = data.title
                tv_time.text = "${data.create_time
                        ?: "未知时间"} 发布"
                // A null or empty intro is replaced by placeholder text before it reaches the web
                // view.
                var indroduce = data.intro ?: ""
                if (indroduce.isEmpty()) {
                    indroduce = "暂无简介"
                }
                initDataView(indroduce, null, web_view, null)
                islike = data.is_like
                upLikeButton()
                // These throttled listeners are registered again on every successful load,
                // including loads triggered by refresh.
                RxViewUtils.throttleFirstClick(image_view, object : RxViewUtils.RxViewOnClickListener {
                    override fun onClick(v: View) {
                        // Opens the big-picture viewer at index 0 with a single-image list.
                        BigPictureActivity.startActivity(this@NonHeritageCultureDetailsActivity, 0, arrayListOf(StringUtils.checkMidiaUrl(data.img)))
                    }
                })
                RxViewUtils.throttleFirstClick(rl_like, object : RxViewUtils.RxViewOnClickListener {
                    override fun onClick(v: View) {
                        // The like request is sent only when the user helper accepts the login
                        // state; a missing item id is sent as an empty string.
                        if (mUserHelper.isLoginOrPerfection(this@NonHeritageCultureDetailsActivity)) {
                            mPresenter.like(t.data?.id
                                    ?: "", mUserHelper.userId, 1)
                        }
                    }
                })
            }
        }
    }

    private fun upLikeButton() {
        if (islike) {
            ViewUtils.setTextViewDawable(mContext, tv_like, R.mipmap.icon_like_yes, 1)
        } else {
            ViewUtils.setTextViewDawable(mContext, tv_like, R.mipmap.icon_like_no, 1)
        }
    }

    override fun fail(code: Int, e: Throwable) {
        // The third argument is true only when code is 0.
        showFailText(null, e, code == 0)
    }

    override fun init() {
        id = intent.getStringExtra(ID) ?: ""
        barToTransparent()
        initStatusBar(this, img_btn_back)
        setKongClick()
        // Loads the data once the id and views are ready.
        refresh()
    }

    override fun refresh() {
        // The base refresh runs before the new detail request.
        super.refresh()
        mPresenter.heritageDetail(mUserHelper.userId, id)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_non_heritage_culture_details
    }

    companion object {
        const val ID = "id"
    }
}
