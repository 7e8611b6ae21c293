package com.rallemex.culturalcentre.utils.video;

import com.dueeeke.videoplayer.controller.IControlComponent;

/** A control component that shows the feedback of StandardVideoController's swipe gestures. */
interface IGestureComponent extends IControlComponent {
    void onStartSlide();

    void onStopSlide();

    /** Swiping sideways: the position the swipe points at, where it started, and the length (ms). */
    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
