package com.rallemex.culturalcentre.utils.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/** A part of the player's controls: a view that the controller hands its ControlWrapper. */
abstract class ControlView extends FrameLayout implements IControlComponent {

    protected ControlWrapper controlWrapper;

    ControlView(Context context) {
        super(context);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }
}
