/*
 * Hosts three booking pages (classroom, teacher and equipment) in a ViewPager linked to a
 * TabLayout, and draws each tab with a custom layout. init builds the pages, attaches the tabs,
 * fills in each tab's title and styles the first tab as selected. A tab listener restyles tabs as
 * the selection changes, and a scroll listener passes the page position to view_0. setTabLayout
 * holds the styling for both states.
 */
package com.rallemex.culturalcentre.operation.ui.appointment

import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.common.empty.EmptyOnPageChangeListener
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.operation.presenter.AppointmentFragmentPresenter
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter
import kotlinx.android.synthetic.main.fragment_appointment.*

class AppointmentFragment : BaseFragment<AppointmentFragmentPresenter>() {

    override fun setActivityComponent(appComponent: AppComponent) {

    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_appointment
    }

    override fun init() {
        initStatusBar(activity, tab_layout)

        // The order of this list sets both the page order and the tab order, and each title is
        // read back here to fill its tab's text.
        val arrayList: ArrayList<FragmentInfo> = arrayListOf(
                FragmentInfo("教室预约", AppointmentClassFragment::class.java),
                FragmentInfo("教师预约", AppointmentTeacherFragment::class.java),
                FragmentInfo("设备预约", AppointmentEquipmentFragment::class.java)
        )


        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, arrayList)

        /*
        * 设置viewpager
        * */
        view_pager.setOffscreenPageLimit(viewPagerAdapter.count)
        view_pager.setAdapter(viewPagerAdapter)

        tab_layout.setupWithViewPager(view_pager)
        // This loop runs after setupWithViewPager, which creates one tab per adapter page, so
        // getTabAt finds a tab for every index.
        for (index in 0 until arrayList.size) {
            //为每个标签加载自定义布局
            val linearLayout = LayoutInflater.from(activity)
                    .inflate(R.layout.view_tab_layout_item, null)
            tab_layout.getTabAt(index)?.customView = linearLayout
            linearLayout.findViewById<TextView>(R.id.text_view).text =
                    arrayList[index].title

        }

        tab_layout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    // Reselecting a tab changes nothing.
                    override fun onTabReselected(p0: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(p0: TabLayout.Tab?) {
                        setTabLayout(p0, false)
                    }

                    override fun onTabSelected(p0: TabLayout.Tab?) {
                        setTabLayout(p0, true)
                    }
                }
        )

        if (arrayList.isNotEmpty()) {
            // The listener was added after the first tab was already selected, so the first tab is
            // styled here directly.
            setTabLayout(tab_layout.getTabAt(0), true)

            // view_0 gets the page count here, and then the position and fraction on each scroll.
            // Halfway from page 0 to page 1 it gets position 0 and offset 0.5.
            view_0.setTotal(arrayList.size)

            /**
             * 设置viewpager页面滚动监听
             * */
            view_pager.addOnPageChangeListener(object : EmptyOnPageChangeListener() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    view_0.setPosition(position, positionOffset)
                }
            })
        }
    }

    // Nothing happens when the tab or its custom view is null. A selected tab gets 21 sp bold
    // black text, and an unselected one gets 15 sp normal text in color_a1. The colour is only set
    // while an activity is attached, and the flag is also passed to ViewUtils.setGone for the
    // tab's image.
    fun setTabLayout(p0: TabLayout.Tab?, isSelect: Boolean) {

        val linearLayout = p0?.customView
        linearLayout?.findViewById<ImageView>(com.rallemex.culturalcentreofnanming.R.id.image_view)?.let { ViewUtils.setGone(isSelect, it) }
        if (isSelect) {
            linearLayout?.findViewById<TextView>(R.id.text_view)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            linearLayout?.findViewById<TextView>(R.id.text_view)?.let { textView ->
                activity?.let {
                    textView.setTextColor(ContextCompat.getColor(it, R.color.black))
                }
            }
            linearLayout?.findViewById<TextView>(R.id.text_view)?.typeface = Typeface.defaultFromStyle(
                    Typeface.BOLD)
        } else {
            linearLayout?.findViewById<TextView>(R.id.text_view)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
            linearLayout?.findViewById<TextView>(R.id.text_view)?.let { textView ->
                activity?.let {
                    textView.setTextColor(ContextCompat.getColor(it, R.color.color_a1))
                }
            }
            linearLayout?.findViewById<TextView>(R.id.text_view)?.typeface = Typeface.defaultFromStyle(
                    Typeface.NORMAL)
        }
    }

}
