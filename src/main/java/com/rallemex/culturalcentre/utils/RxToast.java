package com.rallemex.culturalcentre.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.rallemex.culturalcentre.common.GetApplication;

/**
 * Short toasts with the application context from GetApplication. The four kinds differ only in
 * length: errors and warnings stay longer. A new toast replaces the one still showing, and calls
 * from other threads are moved to the main thread. Nothing is shown for an empty text or before
 * GetApplication.init.
 */
public class RxToast {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast current;

    private RxToast() {
    }

    public static void error(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void warning(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void info(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void success(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message, duration);
        } else {
            MAIN.post(() -> showNow(message, duration));
        }
    }

    private static void showNow(String message, int duration) {
        Context context = GetApplication.getContext();
        if (context == null) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, message, duration);
        current.show();
    }
}
