/*
 * Builds the centre panel of a video player that reports swipe gestures. The gesture callbacks
 * arrive in order: onStartSlide opens the panel and hides the other controls, the change callbacks
 * update its text and bar while the finger moves, and onStopSlide closes it. Position changes show
 * only the text, while brightness and volume changes also show a bar that takes the percent
 * directly.
 */
package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

/** The centre panel shown while swiping: the target position, or the brightness or volume level. */
public class GestureView extends ControlView implements IGestureComponent {

    private final LinearLayout panel;
    private final TextView label;
    private final ProgressBar level;

    public GestureView(Context context) {
        super(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = VideoUi.dp(context, 12);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackground(VideoUi.roundRect(0xA0000000, VideoUi.dp(context, 6)));
        panel.setVisibility(GONE);
        // Fixed width, so the panel does not change size as its text changes.
        addView(panel, new LayoutParams(VideoUi.dp(context, 140), LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(14);
        label.setGravity(Gravity.CENTER);
        panel.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Without the horizontal style, the ProgressBar would be a spinner, not a level bar.
        level = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Max 100, so the percent from the callbacks can be set as progress without scaling.
        level.setMax(100);
        LinearLayout.LayoutParams levelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, VideoUi.dp(context, 4));
        levelParams.topMargin = padding / 2;
        panel.addView(level, levelParams);
    }

    @Override
    public void onStartSlide() {
        if (controlWrapper != null) {
            // Hides the player's other controls, so that only this panel shows during the swipe.
            controlWrapper.hide();
        }
        panel.setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        panel.setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // A seek shows no level, so the bar left visible by an earlier brightness or volume swipe
        // is hidden here.
        level.setVisibility(GONE);
        // A target equal to the current position counts as forward.
        String direction = slidePosition >= currentPosition ? "快进 " : "快退 ";
        label.setText(direction + VideoUi.formatTime(slidePosition) + " / " + VideoUi.formatTime(duration));
    }

    @Override
    public void onBrightnessChange(int percent) {
        level.setVisibility(VISIBLE);
        level.setProgress(percent);
        label.setText("亮度 " + percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        level.setVisibility(VISIBLE);
        level.setProgress(percent);
        // Zero or a negative percent shows the mute text instead of a number.
        label.setText(percent <= 0 ? "静音" : "音量 " + percent + "%");
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Closes the panel when playback resets, fails or ends, so that it does not stay on screen
        // if no onStopSlide follows.
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            panel.setVisibility(GONE);
        }
    }
}
