/*
 * Hosts a tabbed search screen with one SearchHomeFragment page per entry in
 * mPowerHelper.searchButton and a throttled back button. Its search view's callback broadcasts
 * SEARCH_HOME on RxBus, so the visible page reruns its query.
 */
package com.rallemex.culturalcentre.operation.ui.search

import android.view.View

import com.rallemex.culturalcentre.R
import com.rallemex.culturalcentre.base.AbstractBaseActivity
import com.rallemex.culturalcentre.common.callback.CallBackAny
import com.rallemex.culturalcentre.rx.RxBus
import com.rallemex.culturalcentre.rx.RxMessageConstants
import com.rallemex.culturalcentre.utils.RxViewUtils
import com.rallemex.culturalcentre.view.viewpager.FragmentInfo
import kotlinx.android.synthetic.main.activity_search_home.*

class SearchHomeActivity : AbstractBaseActivity() {

    override fun initView() {
        barToAccent()
        initViewPager(this, view_pager, tab_layout, getFragments())
        RxViewUtils.throttleFirstClick(tv_back, object : RxViewUtils.RxViewOnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        // The callback sends no query text, so each page reads the search view's text itself when
        // it refreshes.
        my_search_view.callBack = (object : CallBackAny {
            override fun back(any: Any?) {
                RxBus.getDefault().post(RxMessageConstants.SEARCH_HOME)
            }
        })
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_search_home
    }


    private fun getFragments(): ArrayList<FragmentInfo> {
        val list = ArrayList<FragmentInfo>()
        // If searchButton is null the list stays empty and the pager gets no pages, and a null
        // describe or name becomes an empty string.
        mPowerHelper.searchButton?.let {
            for (itt in it) {
                list.add(FragmentInfo(
                        itt.describe?:"", SearchHomeFragment::class.java, itt.name ?: ""))
            }
        }
        return list
    }

}
