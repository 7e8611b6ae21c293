package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.VideoView;

/** A VideoView for audio (mp3): it plays without a picture surface; the controls show the cover. */
public class Mp3Video extends VideoView<AbstractPlayer> {

    public Mp3Video(Context context) {
        super(context);
    }

    public Mp3Video(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean needsRenderView() {
        return false;
    }
}
