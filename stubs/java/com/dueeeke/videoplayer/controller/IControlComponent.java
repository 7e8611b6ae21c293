// Stand-in for DKVideoPlayer 3.x's IControlComponent: what a part of the controller UI implements.
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * One part of a controller's UI (a bar, an overlay). The controller adds its view, gives it the
 * ControlWrapper, and tells it of show/hide, play states (VideoView.STATE_*), player states
 * (VideoView.PLAYER_NORMAL / PLAYER_FULL_SCREEN) and progress.
 */
public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    /** The controls are shown or hidden; anim is the suggested fade. */
    default void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    default void onPlayStateChanged(int playState) {
    }

    default void onPlayerStateChanged(int playerState) {
    }

    /** Times in milliseconds, about once a second while playing. */
    default void setProgress(int duration, int position) {
    }
}
