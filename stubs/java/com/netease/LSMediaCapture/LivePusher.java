// Stand-in for the NetEase live-streaming SDK's publisher, a streaming service no registry serves:
// it keeps the push address and whether publishing runs, and streams nothing over the network.
package com.netease.LSMediaCapture;

/** Publishes the camera's stream to a push (RTMP) address. */
public class LivePusher {

    private String pushUrl;
    private boolean publishing;

    /** Starts publishing to the push address. */
    public void startPush(String url) {
        pushUrl = url;
        publishing = true;
    }

    /** Stops publishing; the address stays for a later start. */
    public void stopPush() {
        publishing = false;
    }

    public boolean isPublishing() {
        return publishing;
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
