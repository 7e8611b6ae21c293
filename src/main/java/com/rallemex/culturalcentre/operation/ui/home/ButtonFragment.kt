/*
 * Fills up to four shortcut tiles from one argument string whose entries are separated by "#%#",
 * each entry written as "key|title". For each tile, the key picks the icon and is stored as the
 * container's tag, and the title becomes the label. Each container is registered with
 * RxViewUtils.throttleFirstClick, passing this fragment. onClick then reads the stored tag back
 * and starts the matching screen. initView dereferences view!!, so it must run only after the
 * fragment's view exists.
 */
package com.rallemex.culturalcentre.operation.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseFragment
import com.rallemex.culturalcentre.operation.ui.activities.VolunteerActivitiesHomeActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.CulturalDatabaseListActivity
import com.rallemex.culturalcentre.operation.ui.culture_no_heritage.NonHeritageCultureActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.EssayListActivity
import com.rallemex.culturalcentre.operation.ui.exhibition.ExhibitionHomeActivity
import com.rallemex.culturalcentre.operation.ui.library_picture.LibraryPicturesActivity
import com.rallemex.culturalcentre.operation.ui.news.NewsHomeActivity
import com.rallemex.culturalcentre.operation.ui.onlinegame.OnlineGameHomeActivity
import com.rallemex.culturalcentre.operation.ui.questionnaire.QuestionnaireListActivity
import com.rallemex.culturalcentre.operation.ui.venues.VenuesHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.LiveHomeActivity
import com.rallemex.culturalcentre.operation.ui.video.VideoHomeActivity
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import com.zhy.autolayout.AutoLinearLayout

/**
 * Button Fragment
 */
class ButtonFragment : AbstractBaseFragment() {

    override fun initView() {
        // Read from the arguments bundle under ViewPagerAdapter.KEY; with no arguments or no value
        // this is null, split is null, and no tile is bound.
        val item = arguments?.getString(ViewPagerAdapter.KEY)
        val split = item?.split("#%#")

        // A non-null string always splits into at least one entry, so an empty argument still
        // binds tile 0 with an empty key and title.
        if (split != null && split.isNotEmpty()) {
            // The three lists are index-aligned: tile i uses text_i, image_i and ll_i, so they
            // must keep the same order and length.
            val textList = arrayListOf<TextView>(
                    view!!.findViewById(R.id.text_0),
                    view!!.findViewById(R.id.text_1),
                    view!!.findViewById(R.id.text_2),
                    view!!.findViewById(R.id.text_3))
            val imageList = arrayListOf<ImageView>(
                    view!!.findViewById(R.id.image_0),
                    view!!.findViewById(R.id.image_1),
                    view!!.findViewById(R.id.image_2),
                    view!!.findViewById(R.id.image_3)
            )

            val llList = arrayListOf<AutoLinearLayout>(
                    view!!.findViewById(R.id.ll_0),
                    view!!.findViewById(R.id.ll_1),
                    view!!.findViewById(R.id.ll_2),
                    view!!.findViewById(R.id.ll_3)
            )
            // Example: "news|Notices#%#survey|Polls" gives tile 0 key "news" titled "Notices" and
            // tile 1 key "survey" titled "Polls".
            split.forEachIndexed { index, s ->
                var imageId = 0
                // These defaults stay when an entry does not have exactly one "|" (such as "news"
                // or "a|b|c"); the empty key then matches no icon and no click target.
                var key = ""
                var value = ""

                // each entry is "key|title"
                val split1 = s.split("|")
                if (split1.size == 2) {
                    key = split1[0]
                    value = split1[1]
                }
                // Keys not listed here leave imageId at 0; several keys share the launcher icon.
                when (key) {
                    "volunteer" -> {
                        imageId = R.mipmap.whzyz
                    }
                    "culture_elegant" -> {
                        imageId = R.mipmap.ic_launcher
                    }
                    "online" -> {
                        imageId = R.mipmap.xsds
                    }
                    "branch_info" -> {
                        imageId = R.mipmap.bgkk
                    }
                    "survey" -> {
                        imageId = R.mipmap.ic_launcher
                    }
                    "article" -> {
                        imageId = R.mipmap.ic_launcher
                    }
                    "heritage" -> {
                        imageId = R.mipmap.fywh
                    }
                    "news" -> {
                        imageId = R.mipmap.qwgg
                    }
                    "livevideo" -> {
                        imageId = R.mipmap.whzb
                    }
                    "culture" -> {
                        imageId = R.mipmap.whsjk
                    }
                    "mkvideo" -> {
                        imageId = R.mipmap.ic_launcher
                    }
                    "exhibition" -> {
                        imageId = R.mipmap.xszl
                    }
                }

                // Entries past the fourth are skipped; with fewer than four, the remaining tiles
                // keep whatever the layout gives them.
                if (index < textList.size) {
                    textList[index].text = value

                    imageList[index].setImageResource(imageId)
                    imageList[index].setBackgroundResource(R.drawable.shape_radius_oval_color_white)

                    // The tag links initView to onClick, so every key string here must match a
                    // branch in onClick.
                    llList[index].tag = key
                    RxViewUtils.throttleFirstClick(this, llList[index])
                }
            }
        }
    }

    override fun setLayoutId(): Int = R.layout.fragment_buttons

    /**
     * The tag set in initView decides the target; an empty or unknown tag falls through the when
     * and starts nothing.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val tag = v.tag
        when(tag){
            "news" -> { startActivity(activity, NewsHomeActivity::class.java) }//信息公告-列表
            "branch_info" -> { startActivity(activity, VenuesHomeActivity::class.java) }//场馆列表
            "heritage" -> { startActivity(activity, NonHeritageCultureActivity::class.java) }//非遗文化
            "exhibition" -> { startActivity(activity, ExhibitionHomeActivity::class.java) }//展览展示
            "volunteer" -> { startActivity(activity, VolunteerActivitiesHomeActivity::class.java) }//志愿活动
            "article" -> { startActivity(activity, EssayListActivity::class.java) }//文化文章
            "culture_elegant" -> { startActivity(activity, LibraryPicturesActivity::class.java) }//图片
            "survey" -> { //调查问卷
                startActivity(activity, QuestionnaireListActivity::class.java)
            }
            "mkvideo" -> { startActivity(activity, VideoHomeActivity::class.java) }//视频点播
            "livevideo" -> { startActivity(activity, LiveHomeActivity::class.java) }//视频直播
            "culture" -> { startActivity(activity, CulturalDatabaseListActivity::class.java) }//文化数据库-列表
            "online" -> { startActivity(activity, OnlineGameHomeActivity::class.java) }//线上游戏
        }
    }

}
