package com.rallemex.culturalcentre.utils.banner

import android.support.v4.view.ViewPager
import android.view.View

/**
 * Banner page animation: a page fades out as it scrolls away from the centre and fades in as it
 * arrives. Created by the banner through its no-argument constructor.
 */
class AlphaTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // position is 0 for the centred page, -1 or 1 for a page one full width away.
        page.alpha = if (position < -1f || position > 1f) {
            MIN_ALPHA
        } else {
            MIN_ALPHA + (1f - MIN_ALPHA) * (1f - Math.abs(position))
        }
    }

    companion object {
        private const val MIN_ALPHA = 0.5f
    }
}
