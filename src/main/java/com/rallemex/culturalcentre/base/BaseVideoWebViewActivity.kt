/*
 * Adds a video player to the web-text activity. initVideo takes the player from the subclass and
 * builds a StandardVideoController with prepare, complete, error, title, control and gesture
 * components. It then gives the player that controller and the checked URL. The lifecycle
 * overrides pause, resume and release the player, and back presses go to the player first. Until
 * initVideo runs, videoView is null, so these calls are skipped.
 */
package com.rallemex.culturalcentre.base

import android.widget.ImageView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.video.CompleteView
import com.rallemex.culturalcentre.utils.video.ErrorView
import com.rallemex.culturalcentre.utils.video.GestureView
import com.rallemex.culturalcentre.utils.video.LiveControlView
import com.rallemex.culturalcentre.utils.video.PrepareView
import com.rallemex.culturalcentre.utils.video.StandardVideoController
import com.rallemex.culturalcentre.utils.video.TitleView
import com.rallemex.culturalcentre.utils.video.VodControlView
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView

abstract class BaseVideoWebViewActivity<T : BasePresenter<*, *>> : BaseWebViewTextActivity<T>() {

    var videoView: VideoView<*>? = null


    abstract fun setVideoView(): VideoView<*>
    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    /**
     * The activity handles back only when there is no player or the player's onBackPressed returns
     * false.
     */
    override fun onBackPressed() {

        if (videoView == null || !videoView!!
                        .onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * thumbUrl and url both pass through StringUtils.checkMidiaUrl before use, and allSize is
     * optional.
     */
    fun initVideo(thumbUrl: String?, isLive: Boolean, title: String, url: String, allSize: String?) {
        videoView = setVideoView()

        //创建控制器
        val controller = StandardVideoController(this)
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true)
        val prepareView = PrepareView(this)//准备播放界面
        // A null or empty allSize leaves the prepare view unchanged.
        if (allSize != null && !allSize.isEmpty()) {
            prepareView.setAllSize(allSize)
        }
        prepareView.setClickStart()
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)//获取封面图
        val finalThumbUrl = thumbUrl
        GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl(finalThumbUrl), thumb)
        controller.addControlComponent(prepareView as IControlComponent)//添加准备播放界面
        controller.addControlComponent(CompleteView(this))//自动完成播放界面
        controller.addControlComponent(ErrorView(this))//错误界面
        val titleView = TitleView(this)//标题栏
        controller.addControlComponent(titleView)
        // Picks the control bar. A live stream gets LiveControlView. A URL ending in ".mp3" or
        // ".MP3", such as "a/b.mp3", gets VodControlView with the thumbnail. Anything else,
        // including ".Mp3", gets the plain VodControlView.
        if (isLive) {
            controller.addControlComponent(LiveControlView(this))
        } else if (url.endsWith(".mp3") || url.endsWith(".MP3")) {
            controller.addControlComponent(VodControlView(this, finalThumbUrl))
        } else {
            controller.addControlComponent(VodControlView(this))//点播控制条
        }
        controller.addControlComponent(GestureView(this))//滑动控制视图

        //根据是否为直播设置是否可以滑动调节进度
        controller.setCanChangePosition(!isLive)
        titleView.setTitle(title)
        videoView?.setVideoController(controller)
        videoView?.setUrl(StringUtils.checkMidiaUrl(url)) //设置视频地址
    }

}
