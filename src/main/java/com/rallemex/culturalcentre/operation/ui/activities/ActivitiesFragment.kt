/*
 * Builds a two-tab pager screen in which each tab hosts an ActivitiesListFragment, given the
 * argument "1" or "2". init attaches the pager adapter and links the TabLayout to the pager. It
 * then gives each tab a custom view holding its title, and restyles tabs through setTabLayout as
 * the selection changes. A ViewPagerIconView2 indicator is told the page count and then follows
 * every scroll of the pager.
 */
package com.rallemex.culturalcentre.operation.ui.activities

import android.content.Context
import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.BaseFragment
import com.rallemex.culturalcentre.common.empty.EmptyOnPageChangeListener
import com.rallemex.culturalcentre.dagger.AppComponent
import com.rallemex.culturalcentre.operation.presenter.ActivitiesFragmentPresenter
import com.rallemex.culturalcentre.utils.ViewUtils
import com.rallemex.culturalcentre.view.ViewPagerIconView2
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import com.rallemex.culturalcentre.view.viewpager.ViewPagerAdapter

class ActivitiesFragment : BaseFragment<ActivitiesFragmentPresenter>() {

  override fun init() {
    // Each view!! throws if init runs before the fragment's view exists or after it is destroyed.
    initStatusBar(activity as Context, view!!.findViewById<TabLayout>(R.id.tab_layout))
    val fragmentList = arrayListOf(
        FragmentInfo("个人报名", ActivitiesListFragment::class.java, 1.toString()),
        FragmentInfo("团队报名", ActivitiesListFragment::class.java, 2.toString())

    )

    val adapter = ViewPagerAdapter(childFragmentManager, fragmentList)
    // A limit equal to the page count keeps every page alive, so switching tabs does not rebuild
    // either list.
    view!!.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = adapter.count

    view!!.findViewById<ViewPager>(R.id.view_pager).adapter = adapter
    // setupWithViewPager creates one tab per adapter page, so getTabAt(i) in the loop below only
    // finds tabs after this call.
    view!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.view_pager))

    for (i in fragmentList.indices) {
      // The item is inflated without a parent, so the root layout params of view_tab_layout_item
      // are not applied.
      val inflate = LayoutInflater.from(activity as Context).inflate(R.layout.view_tab_layout_item, null)
      view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)?.customView = inflate
      val textView = inflate.findViewById<TextView>(R.id.text_view)
      textView.text = fragmentList[i].title
    }

    view!!.findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        setTabLayout(tab, false)
      }

      override fun onTabSelected(tab: TabLayout.Tab?) {
        setTabLayout(tab, true)
      }
    })

    // The first tab is already selected before the listener is added, so it gets no onTabSelected
    // callback and is styled by hand here.
    if (!fragmentList.isEmpty()) {
      setTabLayout(view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0), true)
      view!!.findViewById<ViewPagerIconView2>(R.id.view_0).setTotal(fragmentList.size)
      view!!.findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : EmptyOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
          super.onPageScrolled(position, positionOffset, positionOffsetPixels)
          // Position is the left page and offset the fraction scrolled, e.g. halfway from page 0
          // to page 1 gives (0, 0.5).
          this@ActivitiesFragment.view!!.findViewById<ViewPagerIconView2>(R.id.view_0).setPosition(position, positionOffset)

        }

      })
    }

  }

  /**
   * A selected tab gets 21sp bold black text and an unselected one gets 15sp normal color_a1 text;
   * ViewUtils.setGone is given the selection flag for the tab's image. A null tab or custom view
   * skips everything through the safe calls.
   */
  fun setTabLayout(tab: TabLayout.Tab?, isSelected: Boolean) {
    val findViewById = tab?.customView?.findViewById<ImageView>(com.rallemex.culturalcentreofnanming.R.id.image_view)
    if (findViewById != null)
      ViewUtils.setGone(isSelected, findViewById)
    if (isSelected) {
      val textView = tab?.customView?.findViewById<TextView>(R.id.text_view)
      textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
      val activity1 = activity
      // The colour needs a context, so it is skipped once the fragment is detached and activity is
      // null.
      if (activity1 != null && textView != null)
        textView.setTextColor(ContextCompat.getColor(activity1, R.color.black))

      textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    } else {
      val textView = tab?.customView?.findViewById<TextView>(R.id.text_view)
      textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
      val activity1 = activity
      if (activity1 != null && textView != null)
        textView.setTextColor(ContextCompat.getColor(activity1, R.color.color_a1))

      textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

  }

  override fun setLayoutId(): Int {
    return R.layout.fragment_assembly
  }

  override fun setActivityComponent(appComponent: AppComponent) {
  }

}
