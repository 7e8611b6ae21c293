/*
 * Builds the overlay that a video player shows when playback fails. It is hidden until
 * onPlayStateChanged reports STATE_ERROR, and it then comes to the front. Its retry button acts
 * through the ControlWrapper that attach sets in ControlView.
 */
package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

/** Shown when playback fails, with a retry button that tries again from where it stopped. */
public class ErrorView extends ControlView {

    public ErrorView(Context context) {
        super(context);
        // Nearly opaque black, so the failed frame is mostly hidden.
        setBackgroundColor(0xE0000000);
        // Being clickable, the overlay takes taps itself, so they do not reach the controls
        // beneath it.
        setClickable(true);
        setVisibility(GONE);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(context);
        message.setText("视频播放出错了");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        box.addView(message);
        TextView retry = new TextView(context);
        retry.setText("点击重试");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(14);
        int padding = VideoUi.dp(context, 8);
        retry.setPadding(padding * 2, padding, padding * 2, padding);
        // A faint white rounded background that marks the retry text as a button.
        retry.setBackground(VideoUi.roundRect(0x40FFFFFF, VideoUi.dp(context, 4)));
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        retryParams.topMargin = padding * 2;
        box.addView(retry, retryParams);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay hides itself at once and does not wait for the next state change; if
                // the retry fails again, STATE_ERROR shows it again.
                setVisibility(GONE);
                if (controlWrapper != null) {
                    controlWrapper.replay(false);
                }
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
        if (playState == VideoView.STATE_ERROR) {
            // Moves the overlay above the other control views inside the same parent.
            bringToFront();
        }
    }
}
