// Stand-in for the Xiaomi MiMo ads SDK (com.miui.zeus.mimo.sdk): SDK entry; init reports success through the callback given.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MimoSdk {
    private static Context appContext;
    private static boolean debugOn;

    public static void init(Context context, final InitCallback callback) {
        appContext = context;
        // Never calls fail here, unlike the real init.
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
