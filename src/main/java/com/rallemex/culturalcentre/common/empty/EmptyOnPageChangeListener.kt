package com.rallemex.culturalcentre.common.empty

import android.support.v4.view.ViewPager

/**
 * Open base whose callbacks do nothing, so a listener overrides only the ones it needs.
 */
open class EmptyOnPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
