// Stand-in for DKVideoPlayer 3.x's MediaPlayerControl: what the controllers ask of the VideoView.
package com.dueeeke.videoplayer.controller;

/** Playback commands and queries, implemented by VideoView (times in milliseconds). */
public interface MediaPlayerControl {
    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    /** Plays the current address again, from the start when resetPosition is true. */
    void replay(boolean resetPosition);
}
