/*
 * Shows one video's details: init reads the required ID extra, asks the presenter for the detail
 * and wires up the related-video list and two throttled buttons. The reply arrives in
 * mkVideoDetail, which starts the player with the content's image, title, video address and size,
 * fills the title, time and introduction web view, then loads the related videos and shows the
 * more link when the series has over 10 entries. The introduction toggle switches the web view
 * between its measured content height and 60 dp. Tapping a related video either shows a toast, if
 * it is the one already playing, or opens a new copy of this screen for it.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.view.View
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseVideoWebViewActivity
import com.rallemex.culturalcentre.bean.VideoDetailsBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.adapter.VideosOfInterestAdapter
import com.rallemex.culturalcentre.operation.presenter.VideoDetailsPresenter
import com.rallemex.culturalcentre.utils.RxToast
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.utils.ScreenUtils
import com.rallemex.culturalcentre.utils.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dueeeke.videoplayer.player.VideoView
import kotlinx.android.synthetic.main.activity_video_details.*

/**
 * 视频详情
 */
class VideoDetailsActivity : BaseVideoWebViewActivity<VideoDetailsPresenter>(), ViewInterface.VideoDetailsActivityView {

    companion object {
        const val ID = "id"
    }

    // Created at construction so init can attach it to the list before any data arrives;
    // mkVideoDetail replaces its data later.
    var videosAdapter: VideosOfInterestAdapter = VideosOfInterestAdapter()
    // Set once in init from the ID extra, then compared with the id of each tapped related video.
    lateinit var id: String

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(CommonModule(this))?.build()?.inject(this)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_video_details
    }

    override fun init() {
        // The !! throws if the screen is started without the ID extra.
        id = intent.getStringExtra(ID)!!
        txt_bar_title.text = "视频详情"
        barToWhite()
        mPresenter.mkVideoDetail(id, mUserHelper.userId)
        // 设置相关视频
        initRecyclerView(this, rec_content_video, videosAdapter)
        videosAdapter.setOnItemChildClickListener(this)
        rec_content_video.isNestedScrollingEnabled = false
        // 视频列表
        RxViewUtils.throttleFirstClick(load_more, object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                // Opens the series list with this video's id under the key "id".
                startActivity(this@VideoDetailsActivity, VideoSeriesListActivity::class.java, arrayOf("id"), arrayOf(id))
            }
        })
        RxViewUtils.throttleFirstClick(tv_content_scroll, object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View) {
                // The button's own label holds the state: while it reads the expand text the web
                // view is collapsed, so a tap sets the height to contentHeights and swaps the
                // label.
                if (tv_content_scroll.text == "展开全部") {
                    web_view.layoutParams.height = web_view.contentHeights
                    tv_content_scroll.text = "收起"
                } else {
                    // Collapsing gives the web view a fixed 60 dp height, converted to pixels.
                    web_view.layoutParams.height = ScreenUtils.dpToPxInt(60F)
                    tv_content_scroll.text = "展开全部"
                }
            }
        })
    }

    override fun setVideoView(): VideoView<*> {
        return vv_player
    }

    override fun mkVideoDetail(t: VideoDetailsBean) {
        if (checkData(t, true)) {
            val content = t.data?.content
            if (content != null) {
                // A null title or video address is passed on as an empty string.
                initVideo(content.img, false, content.title ?: "", content.videos ?: "", content.size)
                tv_title.text = content.title
                tv_create_time.text = "${content.create_time} 发布"
                // 展示内容
                val intro = if (content.intro.isNullOrEmpty()) "暂无简介" else content.intro ?: ""
                initDataView(intro, null, web_view, null)
                if (content.intro.isNullOrEmpty()) {
                    tv_content_scroll.visibility = View.GONE
                } else {
                    // Whether the toggle shows is decided 1500 ms later by web_view.isAuto; until
                    // then it keeps whatever visibility it already had.
                    web_view.postDelayed(object : Runnable {
                        override fun run() {
                            if (web_view.isAuto) {
                                tv_content_scroll.visibility = View.VISIBLE
                            } else {
                                tv_content_scroll.visibility = View.GONE
                            }
                        }
                    }, 1500L)
                }
            }

            // 相关视频
            val bool = !(t.data?.series_list == null || t.data?.series_list!!.isEmpty())
            ViewUtils.setGone(bool, txt_recommend, rec_content_video)
            // The adapter is cleared only when series_list is non-null, so a null list leaves the
            // previous items in place.
            if (t.data?.series_list != null) {
                videosAdapter.data.clear()
                videosAdapter.data.addAll(t.data?.series_list!!)
                videosAdapter.notifyDataSetChanged()
            }
            // series_count falls back to 0; for example 12 gives true and 10 gives false when
            // deciding on the more link.
            ViewUtils.setGone((t.data?.series_count ?: 0) > 10, load_more)
        }
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
        // position indexes videosAdapter directly because init registers this listener only on
        // videosAdapter.
        val bean = videosAdapter.data[position]
        // Ids are compared as strings; a match means the tapped item is the video already shown,
        // so only a toast appears.
        if (id == bean.id.toString()) {
            RxToast.info("当前视频")
        } else {
            startActivity(mContext, VideoDetailsActivity::class.java, arrayOf(ID), arrayOf(bean.id.toString()))
        }
    }
}
