/*
 * Builds the overlay that a video player shows after playback ends. The controller passes its
 * ControlWrapper through attach in ControlView, and both click handlers act through that wrapper.
 * onPlayStateChanged shows the overlay only in the completed state, and onPlayerStateChanged shows
 * the back button only in full screen.
 */
package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

/** Shown when playback has finished: a tap plays again from the start; in full screen a back button leaves it. */
public class CompleteView extends ControlView {

    private final TextView back;

    public CompleteView(Context context) {
        super(context);
        // A semi-transparent black layer that darkens the last frame behind the replay button.
        setBackgroundColor(0xB0000000);
        // Being clickable, the overlay takes taps itself, so they do not reach the views beneath
        // it.
        setClickable(true);
        setVisibility(GONE);

        LinearLayout replay = new LinearLayout(context);
        replay.setOrientation(LinearLayout.VERTICAL);
        replay.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_rotate);
        replay.addView(icon, new LinearLayout.LayoutParams(VideoUi.dp(context, 40), VideoUi.dp(context, 40)));
        TextView label = new TextView(context);
        label.setText("重新播放");
        label.setTextColor(Color.WHITE);
        label.setTextSize(14);
        replay.addView(label);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // controlWrapper is set only by attach; before that, a tap does nothing.
                if (controlWrapper != null) {
                    controlWrapper.replay(true);
                }
            }
        });

        back = new TextView(context);
        back.setText("‹");
        back.setTextColor(Color.WHITE);
        back.setTextSize(28);
        int padding = VideoUi.dp(context, 12);
        back.setPadding(padding, 0, padding, 0);
        back.setVisibility(GONE);
        // Placed at the top-left and hidden until onPlayerStateChanged reports full screen.
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    // Leaves full screen, which also hides the button through
                    // onPlayerStateChanged.
                    controlWrapper.stopFullScreen();
                }
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            // Moves the overlay above the other control views inside the same parent so that
            // nothing covers it.
            bringToFront();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        back.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }
}
