// Stand-in for youth Banner 1.4's BannerConfig: only the constants this app uses.
package com.youth.banner;

/** Banner styles and indicator positions. */
public final class BannerConfig {
    /** Circle indicator only. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Title bar with the page title and a circle indicator. */
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    /** Indicator centred horizontally. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
