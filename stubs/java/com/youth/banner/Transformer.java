// Stand-in for youth Banner 1.4's Transformer: only the constant this app uses.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transformers for Banner.setBannerAnimation. */
public final class Transformer {

    /** Plain sliding pages. */
    public static Class<? extends ViewPager.PageTransformer> Default = Slide.class;

    private Transformer() {
    }

    /** Leaves each page as the pager places it: a plain slide. */
    public static class Slide implements ViewPager.PageTransformer {
        public Slide() {
        }

        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
