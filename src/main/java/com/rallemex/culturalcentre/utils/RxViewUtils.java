/*
 * Binds click handlers to views through RxBinding click streams. Three modes are offered: pass
 * every click, keep only the first click in each 500 ms window, or fire only once clicks have
 * paused for 500 ms. Every mode delivers to the listener on the main thread, and a null listener
 * swallows clicks silently. The varargs overloads resolve views directly or by id and hand each
 * one to the single-view throttled method.
 */
package com.rallemex.culturalcentre.utils;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RxViewUtils {

    /**
     * A shared window in milliseconds, used by both throttleFirst and debounce.
     */
    private static final int FILTER_MILLIS = 500;

    public static void click(final View view, final RxViewOnClickListener listener) {
        // RxView.clicks installs the view's click listener, so binding the same view again
        // replaces the earlier handler.
        RxView.clicks(view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                });
    }

    /**
     * 防止同一個點擊事件 max {@link #FILTER_MILLIS} 毫秒連續多次點擊
     */
    public static void throttleFirstClick(final View view, final RxViewOnClickListener listener) {
        RxView.clicks(view)
                .throttleFirst(FILTER_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                });
    }

    /**
     * 间隔 {@link #FILTER_MILLIS}，没有连续点击时，才响应点击事件
     * 适用场景: 如果短暂时间内多次点击或持续点击，listener也只会响应一次事件
     */
    public static void debounceClick(final View view, final RxViewOnClickListener listener) {
        RxView.clicks(view)
                .debounce(FILTER_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onClick(view);
                    }
                });
    }

    public static void throttleFirstClick(final RxViewOnClickListener listener, final View... views) {
        for (View view : views) {
            RxViewUtils.throttleFirstClick(view, listener);
        }
    }

    public static void throttleFirstClick(final Activity activity, final RxViewOnClickListener listener,
                                          @IdRes final int... ids) {
        // Fails right away on a null activity, even when no ids are given.
        if (activity == null) throw new NullPointerException();
        for (int id : ids) {
            RxViewUtils.throttleFirstClick(activity.findViewById(id), listener);
        }
    }

    public static void throttleFirstClick(final View view, final RxViewOnClickListener listener,
                                          @IdRes final int... ids) {
        if (view == null) throw new NullPointerException();
        for (int id : ids) {
            RxViewUtils.throttleFirstClick(view.findViewById(id), listener);
        }
    }

    /**
     * The callback receives the bound view itself, so one listener can tell apart several views
     * bound together.
     */
    public interface RxViewOnClickListener {

        void onClick(final View view);
    }
}
