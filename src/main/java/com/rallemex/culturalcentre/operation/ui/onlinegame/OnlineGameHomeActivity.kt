/*
 * Contest home screen: it sets the bar colour and a title from the "online" module name, then adds
 * two tabs that both host OnlineGameListFragment. The tabs differ only in their argument, "1" for
 * current contests and "2" for past ones. The list fragment forwards that argument to its
 * presenter as the filter.
 */
package com.rallemex.culturalcentre.operation.ui.onlinegame

import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo

class OnlineGameHomeActivity :AbstractBaseActivity(){
    override fun initView() {
        barToAccent()
        findViewById<TextView>(R.id.txt_bar_title).text=mPowerHelper.getModularName("online")
        initViewPager(this@OnlineGameHomeActivity,findViewById(R.id.view_pager),findViewById(R.id.tab_layout),
                arrayListOf(
                        FragmentInfo("当前举行", OnlineGameListFragment::class.java, 1.toString()),
                        FragmentInfo("以往赛事", OnlineGameListFragment::class.java, 2.toString())
                )
        )
    }

    override fun setLayoutId(): Int =R.layout.activity_online_game_home
}
