/*
 * Hosts a tabbed view pager of three MyAppointmentListFragment pages for classroom, teacher and
 * equipment bookings. Each page receives a type string, "2", "1" and "3" in that tab order, so tab
 * position does not match the type number.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import kotlinx.android.synthetic.main.activity_my_appointment_list.*

/**
 * 我的预约
 */
class MyAppointmentListActivity : AbstractBaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_my_appointment_list

    override fun initView() {
        barToAccent()
        txt_bar_title.text = "我的预约"
        initViewPager(this, view_pager, tab_layout, arrayListOf(
                FragmentInfo("教室预约", MyAppointmentListFragment::class.java, "2"),
                FragmentInfo("教师预约", MyAppointmentListFragment::class.java, "1"),
                FragmentInfo("设备预约", MyAppointmentListFragment::class.java, "3")))
    }
}
