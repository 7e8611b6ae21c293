// Stand-in for DKVideoPlayer 3.x's PlayerFactory: only what this app and VideoView use.
package com.dueeeke.videoplayer.player;

import android.content.Context;

/** Makes the engine each VideoView plays with. */
public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
