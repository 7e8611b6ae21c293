// Stand-in for DKVideoPlayer 3.x's IjkPlayerFactory. The IjkPlayer native engine is not available
// here, so the players it makes are the platform MediaPlayer engine.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AndroidMediaPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

/** Makes the engine for VideoViews (the platform MediaPlayer in this stand-in). */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
