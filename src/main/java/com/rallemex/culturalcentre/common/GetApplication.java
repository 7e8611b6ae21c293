/*
 * init stores context.getApplicationContext() in a static field so any code can reach it through
 * getContext, which returns null until init has run.
 */
package com.rallemex.culturalcentre.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public class GetApplication {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(@NonNull Context context){
        GetApplication.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
