/*
 * Shows one contest entry and lets the viewer vote on it, share it, or, as its owner, withdraw or
 * edit it. init reads the entry and contest ids from the launching Intent and calls refresh, which
 * asks the presenter for details; proDetails stores the result in data, fills the header and picks
 * an image, text or audio layout from the entry's node value. The click handlers read data to
 * decide whether a vote is sent and which popup opens. Results return through proVote, workCancel
 * and onActivityResult, and workCancel, a successful edit and a login change all call refresh to
 * reload the entry.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.app.Activity
import android.content.Intent
import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseVideoWebViewActivity
import com.rallemex.culturalcentre.bean.CommonData
import com.rallemex.culturalcentre.bean.OnlineGameWorksDetailsBean
import com.rallemex.culturalcentre.bean.OnlineGameWorksEntity
import com.rallemex.culturalcentre.common.callback.CallBackInt
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.OnlineGameWorksDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.rx.RxMessageObject
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.utils.WxUtils
import com.rallemex.culturalcentre.utils.video.Mp3Video
import com.rallemex.culturalcentre.view.dialog.OkDialog
import com.rallemex.culturalcentre.view.dialog.ShareAppPopupWindow
import com.rallemex.culturalcentre.view.popwindow.OnlineGameOperationPopupWindow
import com.dueeeke.videoplayer.player.VideoView
import kotlinx.android.synthetic.main.activity_online_game_works_details.*

class OnlineGameWorksDetailsActivity : BaseVideoWebViewActivity<OnlineGameWorksDetailsPresenter>(), ViewInterface.OnlineGameWorksDetailsActivityView {

    // Intent extra keys: contest id, entry id, and a "YES"/"NO" string saying whether the viewer
    // owns the entry; the first two are also passed on to JoinOnlineGameActivity.
    companion object {
        const val CON_ID = "con_id"
        const val PRO_ID = "pro_id"
        const val IS_MY = "ismy"
    }

    // Falls back to an empty string when the extra is absent; here it is only forwarded to the
    // edit screen.
    lateinit var conId: String

    // Entry id used for the details request, withdrawal and the share link; proVote converts it
    // with toInt, so voting needs a numeric id.
    lateinit var proId: String

    // Compared as a string: "YES" gives the owner menu and status label, "NO" gives sharing.
    var isSelf = "NO"

    // Latest entity from proDetails, null until the first accepted response; the click handlers
    // and layout helpers read it when they run, not when they are set up.
    var data: OnlineGameWorksEntity? = null

    // Supplies the Mp3Video in the layout as the player that the base class drives, for example
    // from initVideo in the audio layout.
    override fun setVideoView(): VideoView<*> {
        return findViewById<Mp3Video>(R.id.video_view)
    }

    // The ids must be read before refresh, because refresh sends proId in the details request.
    override fun init() {
        conId = intent.getStringExtra(CON_ID) ?: ""
        proId = intent.getStringExtra(PRO_ID)
        isSelf = intent.getStringExtra(IS_MY) ?: "NO"
        barToWhite()
        txt_bar_title.text = "作品详情"
        setKongClick()
        refresh()
        // Registers this activity as the throttled click handler for the vote button, the bottom
        // button and the status label.
        RxViewUtils.throttleFirstClick(this, tv_good, radio_ok, type_name)
        // Sets the bottom button text from the ownership flag before any details arrive;
        // proDetails only changes its visibility later.
        if (isSelf == "YES") {
            radio_ok.text = "编辑"
        } else {
            radio_ok.text = "分享"
        }
    }

    // After an owner action succeeds, shows the server message or a default and reloads, since the
    // entry's state has changed.
    override fun workCancel(t: CommonData) {
        if (checkData(t, false)) {
            RxToast.success(t.msg ?: "操作成功")
            refresh()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.rallemex.culturalcentreofnanming.R.id.type_name -> {
                // Only state 2 opens the reason dialog, matching proDetails, which enables the
                // label only in that state; a missing reason gets default text.
                if (data?.state == 2) {
                    OkDialog(mContext, "拒绝理由：${data?.reason ?: "未填写理由"}").show()
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.tv_good -> {
                // After the login/profile check, three checks on the last loaded entry run in
                // order (already voted, outside voting period, daily limit), and each shows a
                // toast and stops. They compare with == true / == false, so while data is null
                // none of them blocks and the vote request is sent.
                if (mUserHelper.isLoginOrPerfection(this)) {
                    if (data?.is_vote == true) {
                        RxToast.info("今日已投票")
                        return
                    }
                    if (data?.vote_time_state == false) {
                        RxToast.info("不在投票期")
                        return
                    }
                    if (data?.vote_state == false) {
                        RxToast.info("今日投稿已到上限")
                        return
                    }
                    mPresenter.proVote(proId.toInt(), mUserHelper.userId, "android")
                }
            }
            com.rallemex.culturalcentreofnanming.R.id.radio_ok -> {
                // Share popup positions 1 and 2 call WxUtils.share with a last argument of 1 or 2;
                // other positions do nothing. Title and intro fall back to defaults when data is
                // missing.
                if (isSelf == "NO") {
                    val sharePop = ShareAppPopupWindow(this)
                    sharePop.setOnClickListener(object : ShareAppPopupWindow.OnClickPopupWindow {
                        override fun onClickItemListener(position: Int) {
                            when (position) {
                                1 -> {
                                    WxUtils.share(this@OnlineGameWorksDetailsActivity, "http://www.site.example/wx/#/activeOnlineWorks?pro_id=" + proId, data?.title
                                            ?: "示例机构", data?.intro
                                            ?: "", 1)
                                }
                                2 -> {
                                    WxUtils.share(this@OnlineGameWorksDetailsActivity, "http://www.site.example/wx/#/activeOnlineWorks?pro_id=" + proId, data?.title
                                            ?: "示例机构", data?.intro
                                            ?: "", 2)
                                }
                            }
                        }
                    })
                    sharePop.show()
                } else {
                    if (!mUserHelper.isLoginOrPerfection(this)) return
                    if (isSelf == "YES") {
                        // The popup receives the entry state and reports the tapped view id:
                        // view_0 and view_2 call workCancel with action 1 or 2, and view_1 opens
                        // the edit screen.
                        val seePop = OnlineGameOperationPopupWindow(this, data?.state, object : CallBackInt {
                            override fun back(index: Int?) {
                                when (index) {
                                    com.rallemex.culturalcentreofnanming.R.id.view_0 -> {
                                        mPresenter.workCancel(mUserHelper.userId, proId, 1)
                                    }
                                    com.rallemex.culturalcentreofnanming.R.id.view_1 -> {
                                        // Request code 0 is the one onActivityResult checks before
                                        // reloading.
                                        startActivity(this@OnlineGameWorksDetailsActivity, JoinOnlineGameActivity::class.java, arrayOf(CON_ID, PRO_ID), arrayOf(conId, proId), 0)
                                    }
                                    com.rallemex.culturalcentreofnanming.R.id.view_2 -> {
                                        mPresenter.workCancel(mUserHelper.userId, proId, 2)
                                    }
                                }
                            }
                        })
                        seePop.show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 0 triggers a reload; other results leave the screen as is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            refresh()
        }
    }

    // Updates the button locally instead of refetching, and sets is_vote so the next tap is
    // stopped by the "already voted" check without a server call.
    override fun proVote(t: CommonData) {
        if (checkData(t, false)) {
            tv_good.text = "已投票"
            data?.is_vote = true
            ViewUtils.setTextViewDawable(this, tv_good, R.mipmap.icon_like_yes, 1)
        }
    }

    // Calls the base refresh first, then requests the details for proId and the current user.
    override fun refresh() {
        super.refresh()
        mPresenter.proDetail(proId, mUserHelper.userId)
    }

    override fun proDetails(t: OnlineGameWorksDetailsBean) {
        // A response whose data is null is ignored, so the previous content stays on screen.
        if (checkData(t, true)) {
            t.data?.let {
                data = t.data
                tv_title.text = it.title
                type_create.text = "${it.author} ${it.create_time} 发布"
                tv_info.text = it.intro
                // For owners the bottom button's flag depends on whether the state is 3 or 4;
                // non-owners always pass true, the same flag the status label gets for owners.
                if (isSelf == "YES") {
                    ViewUtils.setGone((it.state == 3 || it.state == 4), radio_ok)
                } else {
                    ViewUtils.setGone(true, radio_ok)
                }
                ViewUtils.setGone(isSelf == "YES", type_name)
                type_name.text = it.getStateTxt()
                type_name.isEnabled = it.state == 2
                if (it.is_vote) {
                    tv_good.text = "已投票"
                    ViewUtils.setTextViewDawable(this, tv_good, R.mipmap.icon_like_yes, 1)
                } else {
                    tv_good.text = "投票"
                    ViewUtils.setTextViewDawable(this, tv_good, R.mipmap.icon_like_no, 1)
                }
                // node 1 shows an image, 2 a cover plus HTML text, 3 an audio player; any other
                // value leaves the media area as it was.
                when (it.node) {
                    1 -> {
                        initPicView()
                    }
                    2 -> {
                        initTxtView()
                    }
                    3 -> {
                        initVoiceView()
                    }
                }
            }
        }
    }

    // Loads the entry's img through checkMidiaUrl; a tap opens BigPictureActivity at index 0 with
    // a one-item list holding that URL.
    private fun initPicView() {
        ViewUtils.setVisible(false, video_view)
        ViewUtils.setVisible(true, image_view)
        ViewUtils.setGone(false, txt_content, web_view)
        GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl(data?.img
                ?: ""), image_view)
        RxViewUtils.throttleFirstClick(image_view, object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View?) {
                BigPictureActivity.startActivity(mContext, 0, arrayListOf(StringUtils.checkMidiaUrl(data?.img)))
            }
        })
    }

    // Shows the cover as the image and renders content in web_view through the base initDataView;
    // missing content is replaced by placeholder text.
    private fun initTxtView() {
        ViewUtils.setGone(false, video_view)
        ViewUtils.setGone(true, image_view)
        ViewUtils.setGone(true, txt_content, web_view)

        GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl(data?.cover
                ?: ""), image_view)
        RxViewUtils.throttleFirstClick(image_view, object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View?) {
                BigPictureActivity.startActivity(mContext, 0, arrayListOf(StringUtils.checkMidiaUrl(data?.cover)))
            }
        })

        val content = data?.content ?: "暂无内容"
        initDataView(content, null, web_view, null)
    }

    // Hands the cover, title and voice URL to the base initVideo, which plays in the view returned
    // by setVideoView.
    private fun initVoiceView() {
        ViewUtils.setVisible(true, video_view)
        ViewUtils.setVisible(false, image_view)
        ViewUtils.setGone(false, txt_content, web_view)
        initVideo(data?.cover, false, data?.title ?: "", data?.voice ?: "", null)
    }

    // The last showFailText argument is true only when the error code is 0.
    override fun fail(code: Int, throwable: Throwable) {
        showFailText(null, throwable, code == 0)
    }

    // Builds the Dagger component with this activity in CommonModule and injects it, which
    // supplies mPresenter.
    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    // A login change reloads the entry so is_vote and the other per-user fields match the new
    // user.
    override fun rxBusBack(data: RxMessageObject) {
        super.rxBusBack(data)
        if (data.type == RxMessageConstants.LOGIN_CHANGE) {
            refresh()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_online_game_works_details
    }
}
