// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Helpers of the stand-in: answers are posted to the main looper, as the SDK answers asynchronously. */
public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a stand-in splash stays before it reports dismissed. */
    public static final long SPLASH_MILLIS = 3000;

    private StandIn() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** Runs shown once the view is attached to a window (at once if it already is). */
    public static void onAttached(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A load is refused with an error while the SDK has not started or the slot id is empty. */
    public static AdError refusal(String posId) {
        if (!com.qq.e.comm.managers.GDTAdSdk.isStarted()) {
            return new AdError(2003, "sdk not started");
        }
        if (posId == null || posId.isEmpty()) {
            return new AdError(4001, "posId is empty");
        }
        return null;
    }
}
