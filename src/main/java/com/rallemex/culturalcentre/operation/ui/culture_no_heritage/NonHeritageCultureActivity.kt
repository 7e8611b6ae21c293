/*
 * Tab host screen that puts a colour bar and a titled pager with two fragment tabs in place. The
 * bar title comes from the power helper's "heritage" module name.
 */
package com.rallemex.culturalcentre.operation.ui.culture_no_heritage

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import kotlinx.android.synthetic.main.activity_non_heritage_culture.*

class NonHeritageCultureActivity : AbstractBaseActivity() {

    override fun setLayoutId() = R.layout.activity_non_heritage_culture

    override fun initView() {
        barToAccent()
        txt_bar_title.text = mPowerHelper.getModularName("heritage")
        // The list order sets the tab order, so NonHeritageCultureFragment is the first tab and
        // InheritorListFragment the second.
        initViewPager(this,view_pager,tab_layout, arrayListOf(
                FragmentInfo(" 南明文化",NonHeritageCultureFragment::class.java),
                FragmentInfo("群文之星",InheritorListFragment::class.java)
        ))
    }

}
