/*
 * Shows video categories as swipeable tabs, each page a VideoListFragment, and opens on the
 * category named by the TYPE_ID intent extra. init calls refresh, which asks VideoHomePresenter
 * for the category list. The presenter answers through getVideoType, which builds the pages and
 * selects the starting tab, or through fail.
 */
package com.rallemex.culturalcentre.operation.ui.video

import android.support.v4.app.FragmentActivity

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseActivity
import com.rallemex.culturalcentre.bean.VideoTypeBean
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.dagger.CommonModule
import com.rallemex.culturalcentre.dagger.DaggerCommonComponent
import com.rallemex.culturalcentre.http.ViewInterface
import com.rallemex.culturalcentre.operation.presenter.VideoHomePresenter
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import kotlinx.android.synthetic.main.activity_video_home.*

class VideoHomeActivity : BaseActivity<VideoHomePresenter>(), ViewInterface.VideoHomeActivityView {
    // index starts at 0, so a missing or unmatched TYPE_ID opens the first tab. For example, with
    // category ids 3, 7 and 9 and an extra of "7", index becomes 1.
    override fun getVideoType(t: VideoTypeBean) {
        if (!checkData(t, true)) {
            return
        }
        val activity: FragmentActivity = this
        val typeId = intent.getStringExtra(TYPE_ID)
        val infoList: MutableList<FragmentInfo> = ArrayList()
        var index = 0
        t.data?.type?.forEachIndexed { i, resource ->
            infoList.add(FragmentInfo(
                    resource.type_name ?: "", VideoListFragment::class.java, resource.id.toString()
            ))
            // The id is turned into a string because the intent extra is read as a String.
            if (typeId == resource.id.toString()) {
                index = i
            }
        }
        initViewPager(activity, view_pager, tab_layout, infoList as ArrayList)
        // The current item is set only after initViewPager has installed the pages, so the chosen
        // index can be applied.
        view_pager.currentItem = index
        // The title is set again here as well as in init, so it is refreshed each time categories
        // load.
        txt_bar_title.text = mPowerHelper.getModularName("mkvideo")
    }


    override fun init() {
        barToAccent()
        txt_bar_title.text = mPowerHelper.getModularName("mkvideo")
        setKongClick()
        refresh()
    }

    override fun refresh() {
        super.refresh()
        mPresenter.getVideoType(1)
    }

    override fun setActivityComponent(appComponent: AppComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(CommonModule(this))
                .build()
                .inject(this)
    }

    override fun fail(code: Int, e: Throwable) {
        showFailText(null, e, code == 0)
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_video_home
    }

    companion object {
        /**
         * Intent extra key that callers set to choose the category tab opened first.
         */
        const val TYPE_ID = "type_id"
    }
}
