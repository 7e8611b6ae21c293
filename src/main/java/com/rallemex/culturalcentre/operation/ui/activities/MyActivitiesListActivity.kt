/*
 * Shows two tabs of MyActivitiesListFragment in a view pager, one titled for personal activities
 * and one for team activities.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo

/**
 * Description: 我的活动列表
 */
class MyActivitiesListActivity : AbstractBaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_my_activities_list

    /**
     * The third FragmentInfo argument is the list type: "1" for personal and "2" for team,
     * matching the values getData in MyActivitiesListFragment sends.
     */
    override fun initView() {
        barToAccent()
        findViewById<TextView>(R.id.txt_bar_title).text = "我的活动"

        //视图
        initViewPager(this,
                findViewById(R.id.view_pager), findViewById(R.id.tab_layout),
                arrayListOf(
                        FragmentInfo("个人活动", MyActivitiesListFragment::class.java, 1.toString()),
                        FragmentInfo("团队活动", MyActivitiesListFragment::class.java, 2.toString())
                ))


    }

}
