/*
 * Hosts two tabs in a view pager, both showing `LiveListFragment`: "当前直播" (current live) with
 * argument "1" and "直播回看" (replays) with argument "2". The bar title is the module name looked up
 * for "livevideo".
 */
package com.rallemex.culturalcentre.operation.ui.video

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import kotlinx.android.synthetic.main.activity_live_home.*

class LiveHomeActivity : AbstractBaseActivity() {

    override fun initView() {
        barToAccent()
        txt_bar_title.text = mPowerHelper.getModularName("livevideo")

        initViewPager(
            this, view_pager, tab_layout, arrayListOf(
                FragmentInfo("当前直播", LiveListFragment::class.java, "1"),
                FragmentInfo("直播回看", LiveListFragment::class.java, "2")
            )
        )
    }

    override fun setLayoutId(): Int = R.layout.activity_live_home
}
