// Stand-in for DKVideoPlayer 3.x's BaseVideoController: the base of the app's StandardVideoController.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay a VideoView shows above its picture. It holds control components, passes them the
 * player's states, shows the controls and hides them again after a few seconds, reports progress
 * once a second while playing, and (when enabled) enters full screen when the device is turned to
 * landscape while playing and leaves it when turned back to portrait.
 */
public abstract class BaseVideoController extends FrameLayout {

    private static final int DEFAULT_TIMEOUT_MS = 4000;

    protected ControlWrapper mControlWrapper;
    private final List<IControlComponent> components = new ArrayList<>();
    private boolean showing;
    private int playState = VideoView.STATE_IDLE;
    private boolean progressRunning;
    private boolean enableOrientation;
    private OrientationEventListener orientationListener;

    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !progressRunning) {
                return;
            }
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent component : components) {
                component.setProgress(duration, position);
            }
            if (mControlWrapper.isPlaying()) {
                // The wait until the next whole second is not divided by the playback speed in
                // this stub. DKVideoPlayer's controller scales that delay by the player's speed.
                postDelayed(this, 1000 - position % 1000);
            } else {
                progressRunning = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(MediaPlayerControl player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(mControlWrapper);
        }
    }

    /** Adds a part of the UI; parts added earlier lie above those added later. */
    public void addControlComponent(IControlComponent component) {
        components.add(component);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && view.getParent() == null) {
            addView(view, 0);
        }
    }

    protected List<IControlComponent> getControlComponents() {
        return components;
    }

    /** Called by VideoView with each VideoView.STATE_*. */
    public void setPlayState(int playState) {
        this.playState = playState;
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                stopProgress();
                hide();
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                startProgress();
                break;
            case VideoView.STATE_PAUSED:
                stopProgress();
                show();
                stopFadeOut();
                break;
            default:
                break;
        }
        onPlayStateChanged(playState);
    }

    /** Called by VideoView with VideoView.PLAYER_NORMAL or PLAYER_FULL_SCREEN. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** Hook for subclasses, after the components heard of the new play state. */
    protected void onPlayStateChanged(int playState) {
    }

    protected int getPlayState() {
        return playState;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            startFadeOut();
            return;
        }
        showing = true;
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true, fadeIn);
        }
        startFadeOut();
    }

    public void hide() {
        stopFadeOut();
        if (!showing) {
            return;
        }
        showing = false;
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(300);
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false, fade);
        }
    }

    public void toggleShowState() {
        if (showing) {
            hide();
        } else {
            show();
        }
    }

    public void startFadeOut() {
        removeCallbacks(fadeOut);
        if (playState != VideoView.STATE_PAUSED) {
            postDelayed(fadeOut, DEFAULT_TIMEOUT_MS);
        }
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    protected void startProgress() {
        if (progressRunning) {
            return;
        }
        progressRunning = true;
        post(progress);
    }

    protected void stopProgress() {
        progressRunning = false;
        removeCallbacks(progress);
    }

    /** Follow the device's rotation into and out of full screen. */
    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
        if (enableOrientation && isAttachedToWindow()) {
            enableOrientationListener();
        } else if (!enableOrientation) {
            disableOrientationListener();
        }
    }

    private void enableOrientationListener() {
        if (orientationListener == null) {
            orientationListener = new OrientationEventListener(getContext().getApplicationContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    onDeviceOrientation(orientation);
                }
            };
        }
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    private void disableOrientationListener() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    private void onDeviceOrientation(int orientation) {
        if (mControlWrapper == null || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        boolean portrait = orientation >= 340 || orientation <= 20;
        boolean landscape = (orientation >= 70 && orientation <= 110) || (orientation >= 250 && orientation <= 290);
        if (landscape && !mControlWrapper.isFullScreen() && mControlWrapper.isPlaying()) {
            mControlWrapper.startFullScreen();
        } else if (portrait && mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
        }
    }

    /** Leaves full screen if in it: true when the back press was used up here. */
    public boolean onBackPressed() {
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (enableOrientation) {
            enableOrientationListener();
        }
        if (mControlWrapper != null && mControlWrapper.isPlaying()) {
            startProgress();
        }
        if (showing) {
            startFadeOut();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disableOrientationListener();
        stopProgress();
        stopFadeOut();
    }
}
