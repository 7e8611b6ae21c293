// Stand-in for the JPush Android SDK's TagAliasCallback: only the member this app calls.
package cn.jpush.android.api;

import java.util.Set;

/** Result of setting an alias: code 0 means success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
