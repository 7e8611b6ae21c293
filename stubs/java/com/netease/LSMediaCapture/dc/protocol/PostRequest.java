// Stand-in for the NetEase LiveStreaming SDK's PostRequest: only what this app's HttpPostCallback uses.
package com.netease.LSMediaCapture.dc.protocol;

/** A data-collection POST request; its outcome goes to a PostCallback. */
public class PostRequest {

    public interface PostCallback {
        void onFailure(int code, String message);

        void onSuccess(Object result);
    }
}
