/*
 * Shows one live or recorded video item. `init` reads the item id from the intent, sets up the
 * clip list and the recommendation list, and calls `refresh`, which asks the presenter for the
 * details using the id and the user id. The presenter answers through `liveDetails`, which fills
 * the title, venue and time line and the intro. It then sets up the player with the pull stream
 * when `push_info` exists, or otherwise with the first clip. Tapping another clip swaps the player
 * source, reusing the poster and title kept in `liveData`. Tapping a recommendation opens a new
 * instance of this same screen.
 */
package com.rallemex.culturalcentre.operation.ui.video

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseVideoWebViewActivity
import com.rallemex.culturalcentre.bean.LiveDetailsBean
import com.rallemex.culturalcentre.bean.LiveEntity
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VideoClipAdapter
import com.rallemex.culturalcentre.operation.adapter.VideosOfInterestAdapter
import com.rallemex.culturalcentre.operation.presenter.LiveDetailsPresenter
import com.rallemex.culturalcentre.utils.StringUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.dueeeke.videoplayer.player.VideoView
import kotlinx.android.synthetic.main.activity_live_details.*

class LiveDetailsActivity : BaseVideoWebViewActivity<LiveDetailsPresenter>(), ViewInterface.LiveDetailsActivityView {
    companion object {
        /**
         * Intent extra key for the item id; `LiveListByTypeActivity` also uses it to open this
         * screen.
         */
        const val ID = "id"
    }

    lateinit var id: String

    // Last loaded detail. Clip taps read its `img` and `title`, so these fall back to empty
    // strings if no data has arrived yet.
    var liveData: LiveEntity? = null
    var clipAdapter: VideoClipAdapter = VideoClipAdapter()
    var videosAdapter: VideosOfInterestAdapter = VideosOfInterestAdapter()

    override fun setVideoView(): VideoView<*> = findViewById(R.id.vv_player)

    override fun init() {
        // This must be assigned before `refresh()` below, which sends it to the presenter; a
        // missing extra becomes an empty string.
        id = intent.getStringExtra(ID) ?: ""

        barToWhite()

        setKongClick()

        refresh()
        //剪辑
        initRecyclerViewHorizontal(mContext, rec_content, clipAdapter)
        // `clipAdapter.position` tracks the selected clip, so tapping the clip that is already
        // selected does not restart the player.
        clipAdapter.setOnItemChildClickListener { _, _, position ->
            if (clipAdapter.position != position) {
                clipAdapter.position = position
                // The current playback is released before `initVideo` sets the new source; the
                // second argument is false here and true only for the push stream in
                // `liveDetails`.
                videoView?.release()
                clipAdapter.data[position].let {
                    initVideo(
                        StringUtils.checkMidiaUrl(liveData?.img ?: ""),
                        false,
                        liveData?.title ?: "",
                        it?.video_addr ?: "",
                        it?.size
                    )
                }
                // Playback starts right away after a switch, while `liveDetails` only calls
                // `initVideo` for the first source.
                videoView?.start()
            }
        }
        //猜你喜欢
        initRecyclerView(mContext, rec_content_video, videosAdapter)
        rec_content_video.isNestedScrollingEnabled = false
        // Opens another `LiveDetailsActivity` with the recommended item's id under the key "id",
        // the same value as `ID`.
        videosAdapter.setOnItemChildClickListener { _, _, position ->
            videosAdapter.data[position].let {
                startActivity(
                    mContext,
                    LiveDetailsActivity::class.java,
                    arrayOf("id"),
                    arrayOf("${it.id}")
                )
            }
        }
    }

    /**
     * 刷新数据
     */
    override fun refresh() {
        super.refresh()

        // The request carries both the item id and the current user's id.
        mPresenter.liveDetails(id, mUserHelper.userId)
    }

    /**
     * 直播详情
     */
    override fun liveDetails(t: LiveDetailsBean) {
        // The method continues only when `checkData` accepts the response and `data` is non-null;
        // otherwise nothing on screen changes.
        if (checkData(t, true)) {
            t.data?.let {
                liveData = it
                tv_title.text = it.title
                tv_create_time.text = "${it.stadium_name} ${it.create_time} 发布"
                web_view.text = it.intro //html简介

                // `showClip` is true only when `video_list` is non-null and has at least one
                // entry; the clip section and the recommendation section both get this one flag.
                val showClip = it.video_list?.isNotEmpty() == true
                ViewUtils.setGone(
                    showClip,
                    txt_video,
                    rec_content,
                    txt_recommend,
                    rec_content_video
                )

                // `push_info` takes precedence: when it is present, the clip and recommendation
                // adapters are not filled in this call, even if `video_list` has entries.
                if (it.push_info != null) {
                    //直播
                    initVideo(
                        StringUtils.checkMidiaUrl(it.img ?: ""),
                        true,
                        it.title ?: "",
                        it.push_info?.rtmpPullUrl ?: "",
                        null
                    )
                } else if (!it.video_list.isNullOrEmpty()) {
                    //剪辑
                    clipAdapter.data.clear()
                    // Inside this block `it` is the clip list, shadowing the outer detail object.
                    it.video_list?.let {
                        clipAdapter.data.addAll(it)
                    }
                    clipAdapter.notifyDataSetChanged()

                    //猜你喜欢
                    videosAdapter.data.clear()
                    // A null `recom` leaves the recommendation list empty after the clear above.
                    it.recom?.let {
                        videosAdapter.data.addAll(it)
                    }
                    videosAdapter.notifyDataSetChanged()

                    // The enclosing branch requires at least one clip, so `get(0)` finds an entry
                    // and the first clip becomes the initial source.
                    initVideo(
                        StringUtils.checkMidiaUrl(it.img ?: ""),
                        false,
                        it.title ?: "",
                        it.video_list?.get(0)?.video_addr ?: "",
                        it.video_list?.get(0)?.size
                    )
                }
            }
        }
    }

    /**
     * 请求失败
     */
    override fun fail(code: Int, e: Throwable) {
        // The first argument is null, and the last flag is true only when `code` is 0.
        showFailText(null, e, code == 0)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a `CommonModule` wrapping this
        // view, then injects this activity's fields.
        DaggerCommonComponent.builder()
            .appComponent(appComponent)
            .commonModule(CommonModule(this))
            .build()
            .inject(this)
    }

    override fun setLayoutId(): Int = R.layout.activity_live_details

}
