// Stand-in for the JPush Android SDK's JPushInterface: only the members this app calls.
// The push service itself cannot be had here: nothing is received.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Records that push was started and keeps the alias the app registers (in memory and in the
 * app's SharedPreferences); setAlias reports success (code 0) on the main thread.
 */
public final class JPushInterface {

    /** The SDK's broadcasts to the app's receiver (category: the app's package) and their extras. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    private static volatile boolean initialized;

    private JPushInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_ALIAS, alias)
                .apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, null);
                }
            });
        }
    }
}
