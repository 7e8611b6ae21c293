/*
 * Adapts an HTTP response listener to a PostRequest callback. A non-200 code or any throwable is
 * logged and reported through onFailure with the code and error message; otherwise onSuccess gets
 * null, so the response body is never passed on.
 */
package com.netease.LSMediaCapture.dc.protocol;

import com.netease.LSMediaCapture.dc.common.http.callback.HttpResponseListener;
import com.netease.LSMediaCapture.dc.common.log.DcLog;

/**
 * dc请求的监听
 *
 */
public final class HttpPostCallback implements HttpResponseListener {
    final PostRequest request;
    final PostRequest.PostCallback callback;

    public HttpPostCallback(PostRequest request, PostRequest.PostCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(String result, int code, Throwable tr) {
        // A 200 response that still carries a throwable is treated as a failure.
        if (code != 200 || tr != null) {
            DcLog.e("http post data failed, code=" + code + ", error=" + (tr != null ? tr.getMessage() : "null"));
            if (this.callback != null) {
                this.callback.onFailure(code, tr != null ? tr.getMessage() : null);
            }
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess(null);
        }
    }
}
