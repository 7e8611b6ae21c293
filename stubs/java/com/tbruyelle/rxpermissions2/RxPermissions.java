// Stand-in for RxPermissions (pre-0.9 API, rxjava2 package): only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for runtime permissions and emits one Boolean: true only when every permission is granted.
 * Permissions already granted answer at once; the others are asked through the Activity, and the
 * answer is emitted when the system returns it (a headless fragment receives the result). The
 * context must be a FragmentActivity (or wrap one) for the others; otherwise false is emitted.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private static RxPermissions instance;

    private final Context context;

    public static synchronized RxPermissions getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new RxPermissions(context);
        }
        return instance;
    }

    private RxPermissions(Context context) {
        this.context = context;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                Activity activity = findActivity(context);
                if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                }
                resultFragment((FragmentActivity) activity).ask(missing.toArray(new String[0]), new ResultFragment.Callback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(allGranted);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    private static ResultFragment resultFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A fragment without a view that asks for permissions and receives the system's answer. */
    public static class ResultFragment extends Fragment {

        interface Callback {
            void onResult(boolean allGranted);
        }

        private final SparseArray<Callback> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        public ResultFragment() {
        }

        void ask(String[] permissions, Callback callback) {
            int requestCode = nextRequestCode;
            nextRequestCode = nextRequestCode % 255 + 1;
            pending.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Callback callback = pending.get(requestCode);
            if (callback == null) {
                return;
            }
            pending.remove(requestCode);
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            callback.onResult(allGranted);
        }
    }
}
