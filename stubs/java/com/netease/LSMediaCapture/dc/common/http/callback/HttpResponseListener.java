// Stand-in for the NetEase LiveStreaming SDK's HttpResponseListener: only the member this app's SDK-package file uses.
package com.netease.LSMediaCapture.dc.common.http.callback;

/** The outcome of an HTTP request: body, status code, and the error if one was thrown. */
public interface HttpResponseListener {
    void onResult(String result, int code, Throwable tr);
}
