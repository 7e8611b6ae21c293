package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.rallemex.culturalcentre.R;
import com.rallemex.culturalcentre.utils.Glide.GlideUtils;
import com.rallemex.culturalcentre.utils.StringUtils;

/**
 * The on-demand control bar: play/pause, elapsed time, a seek bar, total time and full screen.
 * It shows and hides with the controls. Given a cover URL (audio mode, for mp3), it also shows
 * the cover during playback and keeps the bar always visible, as there is no picture to watch.
 */
public class VodControlView extends ControlView implements SeekBar.OnSeekBarChangeListener {

    private final boolean audioMode;
    private final ImageView cover;
    private final LinearLayout bar;
    private final ImageView playButton;
    private final TextView currentTime;
    private final SeekBar seekBar;
    private final TextView totalTime;
    private final TextView fullScreenButton;
    private boolean dragging;
    private int playState = VideoView.STATE_IDLE;

    public VodControlView(Context context) {
        this(context, null, false);
    }

    /** Audio mode: thumbUrl is the cover shown while the audio plays. */
    public VodControlView(Context context, String thumbUrl) {
        this(context, thumbUrl, true);
    }

    private VodControlView(Context context, String thumbUrl, boolean audioMode) {
        super(context);
        this.audioMode = audioMode;

        if (audioMode) {
            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setVisibility(GONE);
            addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            GlideUtils.loadImage(context, StringUtils.INSTANCE.checkMidiaUrl(thumbUrl), cover);
        } else {
            cover = null;
        }

        bar = VideoUi.bottomBar(this);

        playButton = VideoUi.iconButton(bar, android.R.drawable.ic_media_play, v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });

        currentTime = timeText(context);
        bar.addView(currentTime);

        seekBar = new SeekBar(context);
        int theme = ContextCompat.getColor(context, R.color.dkplayer_theme_color);
        seekBar.setProgressTintList(ColorStateList.valueOf(theme));
        seekBar.setThumbTintList(ColorStateList.valueOf(theme));
        seekBar.setOnSeekBarChangeListener(this);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        totalTime = timeText(context);
        bar.addView(totalTime);

        fullScreenButton = VideoUi.fullScreenButton(bar, v -> {
            if (controlWrapper != null) {
                controlWrapper.toggleFullScreen();
            }
        });
        if (audioMode) {
            fullScreenButton.setVisibility(GONE);
        }
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setText(VideoUi.formatTime(0));
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        int padding = VideoUi.dp(context, 6);
        text.setPadding(padding, 0, padding, 0);
        return text;
    }

    private boolean barAllowed() {
        return VideoUi.playing(playState);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (!audioMode && barAllowed()) {
            VideoUi.showBar(bar, isVisible, anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                currentTime.setText(VideoUi.formatTime(0));
                bar.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
                bar.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                playButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_BUFFERED:
                playButton.setImageResource(android.R.drawable.ic_media_pause);
                break;
            default:
                break;
        }
        if (audioMode) {
            boolean active = barAllowed() || playState == VideoView.STATE_PLAYBACK_COMPLETED;
            bar.setVisibility(barAllowed() ? VISIBLE : GONE);
            cover.setVisibility(active ? VISIBLE : GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreenButton.setText(playerState == VideoView.PLAYER_FULL_SCREEN ? "退出" : "全屏");
    }

    @Override
    public void setProgress(int duration, int position) {
        if (dragging || controlWrapper == null) {
            return;
        }
        if (duration > 0) {
            seekBar.setEnabled(true);
            seekBar.setMax(duration);
            seekBar.setProgress(position);
            seekBar.setSecondaryProgress(controlWrapper.getBufferedPercentage() * duration / 100);
        } else {
            seekBar.setEnabled(false);
        }
        currentTime.setText(VideoUi.formatTime(position));
        totalTime.setText(VideoUi.formatTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            currentTime.setText(VideoUi.formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        dragging = true;
        if (controlWrapper != null) {
            controlWrapper.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        if (controlWrapper != null) {
            controlWrapper.seekTo(seekBar.getProgress());
            controlWrapper.startFadeOut();
        }
    }
}
