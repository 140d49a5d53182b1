// Stand-in for the Kuaishou ads SDK (com.kwad.sdk.api, not served by Maven Central), written from this app's callers.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** init keeps the config; start reports success to the init callback and opens the load manager. */
public class KsAdSDK {
    private static SdkConfig config;
    private static Context appContext;
    private static KsLoadManager loadManager;

    public static void init(Context context, SdkConfig sdkConfig) {
        appContext = context.getApplicationContext();
        config = sdkConfig;
    }

    public static void start() {
        if (config == null) {
            return;
        }
        loadManager = new KsLoadManager(appContext);
        KsInitCallback callback = config.initCallback;
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    /** Null until the SDK has started, as the real one. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    /**
     * Fixed in this stub. The real SDK reports the version of the build it ships in.
     */
    public static String getSDKVersion() {
        return "3.3.61";
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
