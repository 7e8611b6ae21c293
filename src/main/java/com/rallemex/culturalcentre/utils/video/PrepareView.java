/*
 * Draws the pre-playback cover in code as stacked children of a frame: a full-size thumbnail, a
 * centred round start button, a centred spinner hidden at first, and a size label at the bottom
 * end hidden until setAllSize. Taps on the start button, and on the whole cover after
 * setClickStart, go through startPlayback to the attached ControlWrapper. onPlayStateChanged shows
 * the cover with the button when idle, swaps the button for the spinner while preparing, and hides
 * the whole cover in every other state.
 */
package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.rallemex.culturalcentre.R;

/**
 * The cover shown before playback: the thumbnail (child R.id.thumb), a start button and, while
 * preparing, a spinner. setAllSize shows the media's size; setClickStart makes a tap anywhere on
 * the cover start playback.
 */
public class PrepareView extends ControlView {

    private final ImageView startPlay;
    private final ProgressBar loading;
    private final TextView sizeView;

    public PrepareView(Context context) {
        super(context);
        // Being clickable, the cover consumes taps on it instead of letting them reach the views
        // beneath.
        setClickable(true);

        ImageView thumb = new ImageView(context);
        // No field holds the thumbnail, so its id is the way to reach it, e.g.
        // findViewById(R.id.thumb), to load a picture into it.
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        startPlay.setScaleType(ImageView.ScaleType.CENTER);
        // The colour is ARGB: half-transparent black behind the icon.
        startPlay.setBackground(VideoUi.circle(0x80000000));
        // A 54dp square centred over the thumbnail; the circle background fills it.
        int size = VideoUi.dp(context, 54);
        addView(startPlay, new LayoutParams(size, size, Gravity.CENTER));
        startPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });

        loading = new ProgressBar(context);
        // Hidden until onPlayStateChanged sees STATE_PREPARING.
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        sizeView = new TextView(context);
        sizeView.setTextColor(Color.WHITE);
        sizeView.setTextSize(12);
        int padding = VideoUi.dp(context, 6);
        // Vertical padding is half the side padding: with 6dp that is 6dp left and right, 3dp top
        // and bottom, halved in whole pixels.
        sizeView.setPadding(padding, padding / 2, padding, padding / 2);
        sizeView.setBackground(VideoUi.roundRect(0x80000000, VideoUi.dp(context, 4)));
        sizeView.setVisibility(GONE);
        LayoutParams sizeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        // The same amount as margin keeps the label off the cover's edges.
        sizeParams.setMargins(padding, padding, padding, padding);
        addView(sizeView, sizeParams);
    }

    /** Shows the size of the media (as given, e.g. "12.5M") on the cover. */
    public void setAllSize(String allSize) {
        // Calling again only replaces the text; the label then stays visible whenever the cover
        // is.
        sizeView.setText(allSize);
        sizeView.setVisibility(VISIBLE);
    }

    /** A tap anywhere on the cover starts playback, not only on the start button. */
    public void setClickStart() {
        // This replaces any earlier click listener on the cover itself; the start button keeps its
        // own.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });
    }

    private void startPlayback() {
        // Before attach controlWrapper is null, so a tap does nothing.
        if (controlWrapper != null) {
            controlWrapper.start();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            default:
                // Any other state, such as playing or an error, hides the whole cover, thumbnail
                // included, until the state is idle or preparing again.
                setVisibility(GONE);
                break;
        }
    }
}
