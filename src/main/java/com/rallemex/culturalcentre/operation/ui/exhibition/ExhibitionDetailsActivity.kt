/*
 * Shows one exhibition and lets the user toggle a like on it. init reads the id from the intent
 * and calls refresh, which asks the presenter for the details with the current user id;
 * getExhibitionDetails then fills the text fields, the intro WebView, the image banner and the
 * like button. islike holds the like state: it is set from is_like when details arrive, flipped
 * when a like request succeeds, and drawn by upLikeButton. A successful like posts LIKE_CHANGE on
 * RxBus, and a LOGIN_CHANGE message received here reloads the details.
 */
package com.rallemex.culturalcentre.operation.ui.exhibition

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseWebViewTextActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.ExhibitionDetailsBean
import com.rallemex.culturalcentre.bean.BannerEntity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.ExhibitionDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.utils.banner.BannerUtils
import com.youth.banner.Banner

/**
 * 展览详细
 */
class ExhibitionDetailsActivity :
    BaseWebViewTextActivity<ExhibitionDetailsPresenter>(),
    ViewInterface.ExhibitionDetailsActivityView {
    companion object {
        const val ID = "id"
    }

    /**
     * Set once in init from the intent extra, or empty when the extra is absent; refresh reads it,
     * so init must run before refresh.
     */
    lateinit var id: String

    var islike = false


    override fun like(t: CommonData) {
        if (checkData(t, false)) {
            // The like response carries no state here, so the flag is flipped locally; this
            // depends on islike having been loaded from is_like in getExhibitionDetails.
            islike = !islike
            upLikeButton()
            // Listeners on RxBus, such as ExhibitionFragment, refresh their lists when they
            // receive LIKE_CHANGE.
            RxBus.getDefault().post(RxMessageConstants.LIKE_CHANGE)
        }
    }

    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if (data.any == RxMessageConstants.LOGIN_CHANGE) refresh()
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }


    @SuppressLint("SetTextI18n")
    override fun getExhibitionDetails(t: ExhibitionDetailsBean) {
        if (checkData(t, true))
            t.data?.let { bean ->
                findViewById<TextView>(R.id.tv_title).text = bean.title
                findViewById<TextView>(R.id.tv_type_name).text = "类型：${bean.type_name ?: "暂无类型"}"

                findViewById<TextView>(R.id.tv_author).text =
                    "${bean.author} ${bean.create_time} 发布"

                // A null intro and an empty intro both become the placeholder; the trailing elvis
                // only satisfies the nullable type.
                val introStr = if (bean.intro.isNullOrEmpty()) "暂无简介" else bean.intro ?: ""

                initDataView(
                    introStr,
                    null,
                    findViewById<WebView>(R.id.web_view),
                    null
                )

                // 加载图片
                BannerUtils.startActivity(
                    mContext,
                    findViewById<Banner>(R.id.banner),
                    bean.img ?: arrayListOf(), false, 0f, false,
                    object : CallBackAny {
                        override fun back(any: Any?) {
                            if (any is BannerEntity) {
                                val imgList = arrayListOf<String>()
                                var currentPosition = 0
                                var tempPosition = 0

                                // Finds the tapped image's index by comparing URLs; a null URL is
                                // added as an empty string so indices stay aligned. Example: for
                                // images A, B, C, a tap on B gives currentPosition 1. With
                                // duplicate URLs the last match wins, and with no match the viewer
                                // opens at 0.
                                bean.img?.forEach { img ->
                                    imgList.add(img.img ?: "")

                                    if (img.img == any.img) currentPosition = tempPosition

                                    tempPosition++
                                }

                                if (imgList.isNotEmpty())
                                    BigPictureActivity.startActivity(mContext, currentPosition, imgList)

                            }
                        }

                    })

                // 点赞
                islike = bean.is_like
                upLikeButton()
                RxViewUtils.throttleFirstClick(
                    findViewById<FrameLayout>(R.id.rl_like),
                    object : RxViewUtils.RxViewOnClickListener {
                        override fun onClick(view: View) {


                            // The request is sent only when isLoginOrPerfection accepts this
                            // activity. The id is read from t.data at click time and falls back to
                            // an empty string, and 4 is passed through unchanged.
                            if (mUserHelper.isLoginOrPerfection(this@ExhibitionDetailsActivity)) {
                                mPresenter.like(
                                    t.data?.id ?: "",
                                    mUserHelper.userId,
                                    4
                                )
                            }
                        }
                    })
            }
    }

    private fun upLikeButton() {
        // Both branches pass 1 as the last argument and differ only in the liked or not-liked
        // icon.
        if (islike) ViewUtils.setTextViewDawable(mContext, findViewById(R.id.tv_like), R.mipmap.icon_like_yes, 1)
        else ViewUtils.setTextViewDawable(mContext, findViewById(R.id.tv_like), R.mipmap.icon_like_no, 1)
    }

    override fun init() {
        id = intent.getStringExtra(ID) ?: ""
        barToTransparent()
        initStatusBar(this, findViewById<RelativeLayout>(R.id.img_btn_back))
        setKongClick()
        refresh()
    }


    override fun refresh() {
        super.refresh()

        // The user id goes along with the exhibition id; rxBusBack calls refresh on LOGIN_CHANGE,
        // so the details are fetched again with the new user id.
        mPresenter.getExhibitionDetails(
            id,
            mUserHelper.userId
        )
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this@ExhibitionDetailsActivity))
            .build()
            .inject(this@ExhibitionDetailsActivity)
    }


    override fun setLayoutId(): Int {
        return R.layout.activity_exhibition_details
    }

}
