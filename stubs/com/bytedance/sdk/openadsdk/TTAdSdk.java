// Stand-in for the Pangle/CSJ + GroMore ads SDK (com.bytedance.sdk.openadsdk, not served by Maven Central), written from this app's callers.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

/** init keeps the config, start reports success; the manager creates stand-in loaders. */
public class TTAdSdk {
    private static TTAdConfig config;
    private static Context appContext;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final IMediationManager MEDIATION_MANAGER = new IMediationManager() {
        private MediationConfigUserInfoForSegment userInfo;

        @Override
        public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            this.userInfo = userInfo;
        }
    };

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext();
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            if (callback != null) {
                StandInAds.post(() -> callback.fail(4000, "init first"));
            }
            return;
        }
        // Any non-null config counts as a successful start here, with no check of the app id or
        // the network, unlike the real SDK, whose start can report failure.
        started = true;
        if (callback != null) {
            StandInAds.post(callback::success);
        }
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static IMediationManager getMediationManager() {
        return started ? MEDIATION_MANAGER : null;
    }

    static Context context() {
        return appContext;
    }
}
