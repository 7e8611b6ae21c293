// Stand-in for the NetEase LiveStreaming SDK's DcLog: only the member this app's SDK-package file uses.
package com.netease.LSMediaCapture.dc.common.log;

import android.util.Log;

/** Error log of the data-collection part, written to logcat. */
public final class DcLog {

    private static final String TAG = "DcLog";

    private DcLog() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
