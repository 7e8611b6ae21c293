// Stand-in for DKVideoPlayer 3.x's VideoViewConfig: only the members this app calls.
package com.dueeeke.videoplayer.player;

import android.content.Context;

/** Global player settings: which engine the VideoViews use. */
public class VideoViewConfig {

    final PlayerFactory<? extends AbstractPlayer> mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private PlayerFactory<? extends AbstractPlayer> playerFactory = new PlayerFactory<AndroidMediaPlayer>() {
            @Override
            public AndroidMediaPlayer createPlayer(Context context) {
                return new AndroidMediaPlayer(context);
            }
        };

        public Builder setPlayerFactory(PlayerFactory<? extends AbstractPlayer> playerFactory) {
            if (playerFactory != null) {
                this.playerFactory = playerFactory;
            }
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
