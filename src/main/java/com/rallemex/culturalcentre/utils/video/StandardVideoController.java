/*
 * Extends the library's base controller with touch handling and a buffering spinner. onTouchEvent
 * feeds every event to a GestureDetector whose listener, the inner Gestures class, takes start
 * values on each press, turns taps into show/hide or play/pause, and turns full-screen swipes into
 * one of three slide modes chosen on the first scroll step. The mode, the start values and the
 * sought position are fields shared between that listener and finishSlide, which onTouchEvent runs
 * on lift or cancel to apply a seek and reset the mode. Each slide step is also passed to every
 * control component that implements IGestureComponent.
 */
package com.rallemex.culturalcentre.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * The app's player controller. A tap shows or hides the controls and a double tap plays or pauses.
 * In full screen, swiping sideways seeks (when setCanChangePosition allows), and swiping up or down
 * changes the screen brightness (left half) or the media volume (right half); the gesture
 * components show the feedback. A spinner shows while the stream buffers.
 */
public class StandardVideoController extends BaseVideoController {

    /**
     * A gesture picks one mode on its first scroll step and keeps it; SLIDE_NONE holds between
     * gestures.
     */
    private static final int SLIDE_NONE = 0;
    private static final int SLIDE_POSITION = 1;
    private static final int SLIDE_BRIGHTNESS = 2;
    private static final int SLIDE_VOLUME = 3;
    /** A swipe across the whole width moves this far (ms), at most. */
    private static final int FULL_SWIPE_SEEK_MS = 120_000;

    private final ProgressBar loading;
    private final GestureDetector gestureDetector;
    private final AudioManager audioManager;
    /**
     * True by default; only setCanChangePosition changes it.
     */
    private boolean canChangePosition = true;

    private int slideMode = SLIDE_NONE;
    /**
     * Start values are taken in onDown, so each step of a swipe is measured from where the gesture
     * began, not from the previous step.
     */
    private int slideStartPosition;
    private int slidePosition;
    private float slideStartBrightness;
    private int slideStartVolume;

    public StandardVideoController(Context context) {
        super(context);
        // getSystemService may give null, which is why the volume code checks audioManager first.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new Gestures());
    }

    /** Whether sideways swipes may seek (false for live streams). */
    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean buffering = playState == VideoView.STATE_BUFFERING;
        // Only STATE_BUFFERING shows the spinner; every other state, including STATE_BUFFERED,
        // hides it.
        loading.setVisibility(buffering ? VISIBLE : GONE);
        if (buffering) {
            // Raising it keeps the spinner above control components added to the layout after it.
            loading.bringToFront();
        }
    }

    private boolean inPlaybackState() {
        int state = getPlayState();
        // Paused and buffering count as playback; a controller without a wrapper never does, which
        // lets callers use mControlWrapper afterwards without a null check.
        return mControlWrapper != null && state != VideoView.STATE_IDLE && state != VideoView.STATE_PREPARING
                && state != VideoView.STATE_ERROR && state != VideoView.STATE_PLAYBACK_COMPLETED;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; super gets the event's result only when the
        // detector did not handle it.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The detector has no callback for the end of a scroll, so lift is caught here; cancel is
        // included so a gesture taken away by a parent still ends its slide.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            finishSlide();
        }
        return handled || super.onTouchEvent(event);
    }

    private void finishSlide() {
        if (slideMode == SLIDE_NONE) {
            return;
        }
        // Only a sideways slide seeks, and only once, on lift; brightness and volume were already
        // applied step by step.
        if (slideMode == SLIDE_POSITION && mControlWrapper != null) {
            mControlWrapper.seekTo(slidePosition);
        }
        // Reset before notifying, so the next press starts clean even if a component's onStopSlide
        // calls back.
        slideMode = SLIDE_NONE;
        for (IControlComponent component : getControlComponents()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onStopSlide();
            }
        }
    }

    private void startSlide(int mode) {
        slideMode = mode;
        for (IControlComponent component : getControlComponents()) {
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onStartSlide();
            }
        }
    }

    private Window window() {
        Context context = getContext();
        // The view's context may be a wrapper around the activity, so the chain of base contexts
        // is walked until an Activity is found; without one the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true below makes onTouchEvent report the press as handled, so the view
            // keeps getting the rest of the gesture.
            slideMode = SLIDE_NONE;
            if (mControlWrapper != null) {
                slideStartPosition = (int) mControlWrapper.getCurrentPosition();
            }
            Window window = window();
            float brightness = window != null ? window.getAttributes().screenBrightness : -1f;
            // A negative screenBrightness means the window follows the system setting, so slides
            // then start from the middle, 0.5.
            slideStartBrightness = brightness < 0 ? 0.5f : brightness;
            slideStartVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Fires only after the double-tap timeout passes, so a double tap does not also toggle
            // the controls.
            if (inPlaybackState()) {
                toggleShowState();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (inPlaybackState()) {
                mControlWrapper.togglePlay();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // e1 may be null; returning false leaves the event to super. Outside full screen no
            // swipe does anything.
            if (e1 == null || !inPlaybackState() || !mControlWrapper.isFullScreen()) {
                return false;
            }
            // deltaY is flipped so moving the finger up gives a positive value and raises
            // brightness or volume.
            float deltaX = e2.getX() - e1.getX();
            float deltaY = e1.getY() - e2.getY();
            if (slideMode == SLIDE_NONE) {
                // The first step's larger axis decides, equal counting as sideways. When seeking
                // is off the mode stays SLIDE_NONE, so a later step may still pick brightness or
                // volume.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    if (!canChangePosition) {
                        return false;
                    }
                    startSlide(SLIDE_POSITION);
                } else if (e1.getX() < getWidth() / 2f) {
                    startSlide(SLIDE_BRIGHTNESS);
                } else {
                    startSlide(SLIDE_VOLUME);
                }
            }
            // At least 1 so the divisions below cannot divide by zero before layout.
            int width = Math.max(1, getWidth());
            int height = Math.max(1, getHeight());
            switch (slideMode) {
                case SLIDE_POSITION: {
                    int duration = (int) mControlWrapper.getDuration();
                    // For a 600000 ms video the span is 120000: a half-width swipe from 30000
                    // gives 90000. For a 40000 ms video one full width covers all of it. The
                    // result is clamped to 0..duration.
                    int span = Math.min(duration, FULL_SWIPE_SEEK_MS);
                    slidePosition = Math.max(0, Math.min(duration,
                            slideStartPosition + (int) (deltaX / width * span)));
                    for (IControlComponent component : getControlComponents()) {
                        if (component instanceof IGestureComponent) {
                            ((IGestureComponent) component).onPositionChange(slidePosition, slideStartPosition, duration);
                        }
                    }
                    break;
                }
                case SLIDE_BRIGHTNESS: {
                    // From 0.5, swiping up a quarter of the height gives 0.75; the result stays
                    // between 0.01 and 1.
                    float brightness = Math.max(0.01f, Math.min(1f, slideStartBrightness + deltaY / height));
                    Window window = window();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        // Changed attributes take effect only once written back with
                        // setAttributes.
                        attributes.screenBrightness = brightness;
                        window.setAttributes(attributes);
                    }
                    for (IControlComponent component : getControlComponents()) {
                        if (component instanceof IGestureComponent) {
                            ((IGestureComponent) component).onBrightnessChange((int) (brightness * 100));
                        }
                    }
                    break;
                }
                case SLIDE_VOLUME: {
                    if (audioManager == null) {
                        break;
                    }
                    // max is at least 1 for the percentage below. With max 15 and start 5, swiping
                    // up half the height gives 5 + round(7.5) = 13, reported as 13 * 100 / 15 = 86
                    // percent.
                    int max = Math.max(1, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                    int volume = Math.max(0, Math.min(max, slideStartVolume + Math.round(deltaY / height * max)));
                    // Flags 0 change the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    for (IControlComponent component : getControlComponents()) {
                        if (component instanceof IGestureComponent) {
                            ((IGestureComponent) component).onVolumeChange(volume * 100 / max);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Consuming every step keeps the rest of the swipe with this controller.
            return true;
        }
    }
}
