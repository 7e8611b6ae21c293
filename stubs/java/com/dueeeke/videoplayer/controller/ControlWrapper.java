// Stand-in for DKVideoPlayer 3.x's ControlWrapper: the player and controller commands a control component uses.
package com.dueeeke.videoplayer.controller;

/** Gives a control component both the player (MediaPlayerControl) and its controller. */
public class ControlWrapper implements MediaPlayerControl {

    private final MediaPlayerControl player;
    private final BaseVideoController controller;

    public ControlWrapper(MediaPlayerControl player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        player.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public void startFullScreen() {
        player.startFullScreen();
    }

    @Override
    public void stopFullScreen() {
        player.stopFullScreen();
    }

    @Override
    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    @Override
    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void toggleFullScreen() {
        if (isFullScreen()) {
            stopFullScreen();
        } else {
            startFullScreen();
        }
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public void hide() {
        controller.hide();
    }

    /** Restarts the timer that hides the controls. */
    public void startFadeOut() {
        controller.startFadeOut();
    }

    /** Keeps the controls shown until startFadeOut. */
    public void stopFadeOut() {
        controller.stopFadeOut();
    }
}
