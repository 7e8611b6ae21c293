/*
 * Fetches one inheritor's profile by the id passed in the intent, binds it to image, text labels
 * and a web view, and lets a logged-in user toggle a like. init reads the id and calls refresh,
 * which requests the detail for the current user id. inheritorDetail fills the views and copies
 * the server's is_like into islike. Tapping the like row sends presenter.like, and the like
 * callback then flips islike locally. A login-change message triggers a new fetch so that the like
 * state belongs to the current user.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.InheritorDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.InheritorDetailsPresenter
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import kotlinx.android.synthetic.main.activity_inheritor_details.*

class InheritorDetailsActivity : BaseWebViewTextActivity<InheritorDetailsPresenter>(), ViewInterface.InheritorDetailsActivityView {

    companion object {
        const val ID = "id"
    }

    lateinit var id: String
    // Local copy of the like state. It is seeded from is_like on each detail response and flipped
    // on each accepted like response, and upLikeButton draws it.
    var islike = false

    override fun like(t: CommonData) {
        // The response body is not read for the new state. The icon is simply inverted, so it
        // stays correct only if each accepted request toggles the like on the server.
        if (checkData(t, false)) {
            islike = !islike
            upLikeButton()
        }
    }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        // The detail request carries mUserHelper.userId, so after a login change it is repeated to
        // reload is_like for the new user.
        if (data.any == RxMessageConstants.LOGIN_CHANGE) {
            refresh()
        }
    }

    override fun inheritorDetail(t: InheritorDetailsBean) {
        if (checkData(t, true)) {
            // If data is null, nothing is bound and the previous views stay as they were.
            t.data?.run {
                GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl(img), image_view)
                tv_user_name.text = username
                tv_title.text = "技艺：${title}"
                tv_sex.text = "性别：${sex}"
                tv_ethnic.text = "民族：${ethnic}"
                tv_belong.text = "级别：${belong}"
                tv_address.text = "地址：${address}"
                // A null or empty intro is replaced by the placeholder text; the trailing ?: ""
                // only turns the nullable type into a String.
                val content = if (user_intro.isNullOrEmpty()) "暂无简介" else user_intro ?: ""
                initDataView(content, null, web_view, null)
                RxViewUtils.throttleFirstClick(image_view) {
                    // The viewer receives a one-item list holding the same checked image URL,
                    // opened at index 0.
                    BigPictureActivity.startActivity(mContext, 0, arrayListOf(StringUtils.checkMidiaUrl(img)))
                }
                islike = is_like
                upLikeButton()
                RxViewUtils.throttleFirstClick(rl_like) {
                    // The request goes out only when isLoginOrPerfection passes; a null inheritor
                    // id is sent as an empty string.
                    if (mUserHelper.isLoginOrPerfection(this@InheritorDetailsActivity)) {
                        mPresenter.like(t.data?.id ?: "", mUserHelper.userId, 1)
                    }
                }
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

    override fun init() {
        // A missing extra leaves id empty, and that empty id is still sent by refresh.
        id = intent.getStringExtra(ID) ?: ""
        setKongClick()
        refresh()
        barToWhite()
        txt_bar_title.text = "群文之星"
    }

    override fun refresh() {
        // super.refresh runs before the request so the base class can prepare the screen before
        // the new data arrives.
        super.refresh()
        mPresenter.inheritorDetail(mUserHelper.userId, id)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(CommonModule(this)).build().inject(this)
    }

    override fun fail(code: Int, e: Throwable) = showFailText(null, e, code == 0)

    override fun setLayoutId() = R.layout.activity_inheritor_details

}
