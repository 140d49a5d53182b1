// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.StandIn;

public class GDTAdSdk {
    private static String appId;
    private static boolean started;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (appId == null) {
            StandIn.post(() -> listener.onStartFailed(new IllegalStateException("initWithoutStart first")));
            return;
        }
        started = true;
        StandIn.post(listener::onStartSuccess);
    }

    public static boolean isStarted() {
        return started;
    }
}
