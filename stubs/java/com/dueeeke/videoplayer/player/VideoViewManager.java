// Stand-in for DKVideoPlayer 3.x's VideoViewManager: only the members this app and VideoView use.
package com.dueeeke.videoplayer.player;

/** Holds the global VideoViewConfig (a default one until the app sets its own). */
public final class VideoViewManager {

    private static VideoViewConfig config;

    private VideoViewManager() {
    }

    public static synchronized void setConfig(VideoViewConfig videoViewConfig) {
        config = videoViewConfig;
    }

    public static synchronized VideoViewConfig getConfig() {
        if (config == null) {
            config = VideoViewConfig.newBuilder().build();
        }
        return config;
    }
}
