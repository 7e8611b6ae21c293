/*
 * Shows the details of one cultural database entry: init reads the entry id from the intent,
 * refresh asks the presenter for it, and the presenter answers through culturalDatabaseDetails or
 * fail. A successful answer fills in the title, the author line, the view count and an intro
 * rendered in a WebView. It then shows either the video player or a tappable image, and, if there
 * is audio, an audio bar. The audio bar is driven by a MediaPlayer, a rotation animator and a
 * one-second CountDownTimer, all kept in shared fields. mp3Start and mp3Pause switch all three
 * together, and onDestroy tears them down.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseVideoWebViewActivity
import com.rallemex.culturalcentre.bean.CulturalDatabaseDetilasBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.CulturalDatabaseDetailsPresenter
import com.rallemex.culturalcentre.operation.ui.home.BigPictureActivity
import com.rallemex.culturalcentre.utils.Glide.GlideUtils
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.TimeUtils
import com.dueeeke.videoplayer.player.VideoView

/**文化艺术数据库详情
 */
class CulturalDatabaseDetailsActivity :BaseVideoWebViewActivity<CulturalDatabaseDetailsPresenter>(),
        ViewInterface.CulturalDatabaseDetailsActivityView {

    /**
     * init reads the entry id under this key, so the launching intent must carry it as a String
     * extra.
     */
    companion object {
        const val ID = "id"
    }

    override fun setVideoView(): VideoView<*> {
        return findViewById(R.id.vv_player)
    }

    /**
     * This is assigned in init before the first refresh; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var id:String

    /**
     * The screen is filled in only when checkData accepts the response and data is non-null;
     * otherwise this callback changes nothing.
     */
    override fun culturalDatabaseDetails(t: CulturalDatabaseDetilasBean) {
        if (checkData(t,true)){
            t.data?.let {mData->
                findViewById<TextView>(R.id.tv_title).text = mData.title
                findViewById<TextView>(R.id.tv_create_time).text = "${mData.author} ${mData.create_time} 发布"
                findViewById<TextView>(R.id.tv_browse_num).text = "浏览量:${mData.browse_num}"

                // A null intro falls back to the placeholder text, while an empty string is passed
                // on as it is.
                var content: String = if (mData.intro == null){"暂无简介"} else {mData.intro!!}
                initDataView(content, null, findViewById<WebView>(R.id.web_view), null)

                //显示视频
                if (mData.video!=null&&mData.video!!.isNotEmpty()){
                    // Video takes priority, so the image view becomes visible only when the video
                    // URL is null or empty. The image is still passed here as the player's cover.
                    findViewById<VideoView<*>>(R.id.vv_player).visibility = View.VISIBLE
                    initVideo(StringUtils.checkMidiaUrl(mData.img),isLive = false,title = mData.title?:"",url = mData.video?:"", allSize = null)
                }else if(mData.img!=null&&mData.img!!.isNotEmpty()){
                    findViewById<ImageView>(R.id.image_view).visibility = View.VISIBLE
                    // A throttled tap opens the full-size viewer with a one-element list, starting
                    // at index 0.
                    RxViewUtils.throttleFirstClick(findViewById<ImageView>(R.id.image_view)) {
                        BigPictureActivity.startActivity(mContext,0, arrayListOf<String>(StringUtils.checkMidiaUrl(mData.img)))
                    }
                    GlideUtils.loadImage(mContext, StringUtils.checkMidiaUrl( mData.img), findViewById<ImageView>(R.id.image_view))
                }

                //音频
                if (mData.audio!=null&& mData.audio!!.isNotEmpty()){
                    // The bar stays disabled until onPrepared sets its max, because the seek
                    // mapping in onStopTrackingTouch divides by that max.
                    findViewById<SeekBar>(R.id.progress_bar).isEnabled = false
                    findViewById<ConstraintLayout>(R.id.constraint_layout_mp3).visibility = View.VISIBLE
                    GlideUtils.loadImageCircleCrop(this,StringUtils.checkMidiaUrl(mData.img),findViewById<ImageView>(R.id.iv_mp3))
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.setDataSource(StringUtils.checkMidiaUrl(mData.audio))
                    mediaPlayer?.prepareAsync()

                    mediaPlayer?.setOnPreparedListener {mPlayer->
                        findViewById<SeekBar>(R.id.progress_bar).isEnabled = true
                        // The duration in milliseconds is truncated to whole seconds, for example
                        // 185400 ms gives 185, which becomes the bar's max and the end-time label.
                        val d = mPlayer.duration / 1000
                        findViewById<SeekBar>(R.id.progress_bar).max = d
                        findViewById<TextView>(R.id.tv_mp3_end_time).text = TimeUtils.intToMS(d)


                        // The play/pause tap is wired only after preparation, so taps on the cover
                        // before that do nothing here.
                        RxViewUtils.throttleFirstClick(findViewById<ImageView>(R.id.iv_mp3), object : RxViewUtils.RxViewOnClickListener {
                            override fun onClick(view: View) {
                                if (!mPlayer.isPlaying) { mp3Start() } else {if (mPlayer.isPlaying){mp3Pause()}}
                            }
                        })
                    }

                    //播放完成后重置进度并暂停
                    mediaPlayer?.setOnCompletionListener {
                        // When playback completes, the bar is rewound to 0 and mp3Pause stops the
                        // timer, the animation and the icon together.
                        findViewById<SeekBar>(R.id.progress_bar).progress=0
                        mp3Pause()
                    }

                    //监听进度条的滑动改变进度
                    findViewById<SeekBar>(R.id.progress_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                            // Pausing at drag start stops the timer ticks, which would otherwise
                            // overwrite the thumb position while the user drags.
                            mp3Pause()
                        }
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                            mediaPlayer?.let {
                                val total = it.duration
                                // Seconds on the bar are mapped back to milliseconds
                                // proportionally, for example 185400 * 100 / 185 = 100216 ms; the
                                // Long product avoids Int overflow. Playback stays paused after
                                // the drag.
                                it.seekTo((total.toLong() * findViewById<SeekBar>(R.id.progress_bar).progress / findViewById<SeekBar>(R.id.progress_bar).max).toInt())
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * These are shared by the prepare and seek listeners, mp3Start, mp3Pause and onDestroy; each
     * is null until audio has been set up or started.
     */
    var mediaPlayer: MediaPlayer? = null
    var countDownTimer: CountDownTimer? = null
    var animator: ObjectAnimator? = null

    /**
     * Every step is null-safe, so this is harmless when the entry has no audio.
     */
    private fun mp3Pause() {
        animator?.cancel()
        findViewById<ImageView>(R.id.iv_mp3_icon).setImageResource(R.mipmap.icon_play_audio)
        mediaPlayer?.pause()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The animator and timer are cancelled and the player is released, so no tick or animation
     * keeps running after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        countDownTimer?.cancel()
        mediaPlayer?.release()
    }

    private fun mp3Start() {
        // A new animator is created on each start, so the rotation restarts from 0 degrees rather
        // than resuming.
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_mp3), "rotation", 0f, 359f)
        val lMp3Duration = mediaPlayer?.duration?.toLong()

        // The cover makes one turn every 20 seconds, repeating until mp3Pause or onDestroy cancels
        // it.
        animator?.duration = 20 * 1000L
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.start()
        findViewById<ImageView>(R.id.iv_mp3_icon).setImageResource(R.mipmap.icon_pause_audio)


        mediaPlayer?.start()
        countDownTimer?.cancel()
        // The timer runs for max + 1 seconds, ticking once per second, for example max 185 gives
        // 186000 ms. Any earlier timer is cancelled first, so only one ticks at a time.
        countDownTimer = object : CountDownTimer((findViewById<SeekBar>(R.id.progress_bar).max+1).toLong() * 1000L, 1000) {
            override fun onTick(millUntilFinished: Long) {
                // Each tick reads the player's real position, so the bar follows the audio even
                // after a seek.
                val currentPosition = (mediaPlayer?.currentPosition)?.div(1000)
                //  同步进度条和已播放时间（秒）
                if (currentPosition != null) {
                    findViewById<SeekBar>(R.id.progress_bar).progress = (currentPosition)
                    findViewById<TextView>(R.id.tv_mp3_start_time).text = TimeUtils.intToMS(currentPosition)
                }
            }

            override fun onFinish() {}
        }
        countDownTimer?.start()

    }


    override fun fail(code: Int, e: Throwable) {
        // Code 0 is treated as a network error, and only then is the empty view shown.
        val isNetError = if (code == 0) {true} else {false }
        showFailText(null, e, isNetError)
    }

    override fun init() {
        // The id must be read before refresh, because refresh passes it to the presenter.
        id = intent.getStringExtra(ID)
        setKongClick()
        refresh()
        findViewById<TextView>(R.id.txt_bar_title).text = "文化艺术数据库"
        barToWhite()
    }

    override fun refresh() {
        // The base refresh runs first, then the request is sent again; its result arrives in
        // culturalDatabaseDetails or fail.
        super.refresh()
        mPresenter.culturalDatabaseDetails(id)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // This builds the component from the app component and a CommonModule bound to this
        // activity, then injects into it.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_cultural_database_details
    }
}
