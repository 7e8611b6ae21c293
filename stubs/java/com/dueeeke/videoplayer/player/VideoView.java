// Stand-in for DKVideoPlayer 3.x's VideoView: only the members this app and its video components use.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

/**
 * A player view: an engine from the configured PlayerFactory plays the address given to setUrl,
 * drawn on a TextureView (kept at the video's aspect ratio), with the controller laid over it.
 * start() prepares and plays; pause/resume/release follow the screen's life; full screen moves
 * the picture and controller into the Activity's decor view in landscape.
 */
public class VideoView<P extends AbstractPlayer> extends FrameLayout
        implements MediaPlayerControl, AbstractPlayer.PlayerEventListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private P mMediaPlayer;
    private BaseVideoController mVideoController;
    private final FrameLayout mPlayerContainer;
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private int mCurrentPlayerState = PLAYER_NORMAL;

    private RenderView renderView;
    private Surface surface;
    private long resumePosition;
    private boolean pausedWhilePreparing;
    private boolean fullScreen;
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private int savedSystemUi;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        mPlayerContainer.setBackgroundColor(Color.BLACK);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the engine draws a picture; an audio-only subclass returns false. */
    protected boolean needsRenderView() {
        return true;
    }

    public void setUrl(String url) {
        mUrl = url;
        resumePosition = 0;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            mPlayerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayerState(mCurrentPlayerState);
            controller.setPlayState(mCurrentPlayState);
        }
    }

    // ---- playback ----

    @Override
    public void start() {
        switch (mCurrentPlayState) {
            case STATE_IDLE:
                startPlay();
                break;
            case STATE_ERROR:
                replay(false);
                break;
            case STATE_PREPARING:
                pausedWhilePreparing = false;
                break;
            default:
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    // This stub takes no audio focus when playback starts or resumes, unlike
                    // DKVideoPlayer's VideoView, which by default requests audio focus when it
                    // starts playing.
                    mMediaPlayer.start();
                    setKeepScreenOn(true);
                    setPlayState(STATE_PLAYING);
                }
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void startPlay() {
        pausedWhilePreparing = false;
        if (TextUtils.isEmpty(mUrl)) {
            setPlayState(STATE_ERROR);
            return;
        }
        mMediaPlayer = (P) VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        if (needsRenderView()) {
            addRenderView();
        }
        setPlayState(STATE_PREPARING);
        mMediaPlayer.setDataSource(mUrl);
        if (mCurrentPlayState == STATE_PREPARING && mMediaPlayer != null) {
            mMediaPlayer.prepareAsync();
        }
        setKeepScreenOn(true);
    }

    @Override
    public void pause() {
        if (mCurrentPlayState == STATE_PREPARING) {
            pausedWhilePreparing = true;
            return;
        }
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setKeepScreenOn(false);
            setPlayState(STATE_PAUSED);
        }
    }

    /** Plays on after pause(); does nothing before start(). */
    public void resume() {
        if (mCurrentPlayState == STATE_PREPARING) {
            pausedWhilePreparing = false;
            return;
        }
        if (mCurrentPlayState == STATE_PAUSED && mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setKeepScreenOn(true);
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops and frees the engine; the view can start() again afterwards. */
    public void release() {
        if (mCurrentPlayState == STATE_IDLE && mMediaPlayer == null) {
            return;
        }
        releasePlayer();
        resumePosition = 0;
        setPlayState(STATE_IDLE);
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (renderView != null) {
            mPlayerContainer.removeView(renderView);
            renderView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        setKeepScreenOn(false);
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            resumePosition = 0;
        } else if (mMediaPlayer != null && isInPlaybackState()) {
            resumePosition = mMediaPlayer.getCurrentPosition();
        }
        long position = resumePosition;
        releasePlayer();
        startPlay();
        resumePosition = position;
    }

    /** Leaves full screen if in it: true when the back press was used up here. */
    public boolean onBackPressed() {
        return mVideoController != null && mVideoController.onBackPressed();
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentPlayState != STATE_ERROR
                && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    // ---- engine events ----

    @Override
    public void onPrepared() {
        // Here the stub starts the engine itself and reports STATE_PLAYING straight after
        // STATE_PREPARED. In DKVideoPlayer's VideoView, STATE_PLAYING waits for the engine's
        // rendering-start info code, which onInfo below ignores.
        setPlayState(STATE_PREPARED);
        if (resumePosition > 0) {
            mMediaPlayer.seekTo(resumePosition);
            resumePosition = 0;
        }
        if (pausedWhilePreparing) {
            pausedWhilePreparing = false;
            setKeepScreenOn(false);
            setPlayState(STATE_PAUSED);
        } else {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    @Override
    public void onCompletion() {
        resumePosition = 0;
        setKeepScreenOn(false);
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == AbstractPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) {
            renderView.setVideoSize(width, height);
        }
    }

    // ---- picture ----

    private void addRenderView() {
        if (renderView != null) {
            mPlayerContainer.removeView(renderView);
        }
        renderView = new RenderView(getContext());
        mPlayerContainer.addView(renderView, 0, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /** A TextureView that gives the engine its surface and keeps the video's aspect ratio. */
    private class RenderView extends TextureView implements TextureView.SurfaceTextureListener {
        private int videoWidth;
        private int videoHeight;

        RenderView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
                if ((long) videoWidth * height > (long) width * videoHeight) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else {
                    width = (int) ((long) height * videoWidth / videoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            if (surface != null) {
                surface.release();
            }
            surface = new Surface(texture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(surface);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            // Returning true lets the TextureView release its SurfaceTexture. Moving the view into
            // or out of full screen then hands the engine a new Surface in
            // onSurfaceTextureAvailable. DKVideoPlayer's texture render view instead returns false
            // and reuses the SurfaceTexture it kept.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    }

    // ---- full screen ----

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void startFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || fullScreen) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        savedSystemUi = decor.getSystemUiVisibility();
        savedOrientation = activity.getRequestedOrientation();
        removeView(mPlayerContainer);
        decor.addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        fullScreen = true;
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    @Override
    public void stopFullScreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || !fullScreen) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.removeView(mPlayerContainer);
        addView(mPlayerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.setSystemUiVisibility(savedSystemUi);
        activity.setRequestedOrientation(savedOrientation);
        fullScreen = false;
        setPlayerState(PLAYER_NORMAL);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
