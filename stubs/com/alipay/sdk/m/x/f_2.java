// Stand-in for the Alipay SDK's log helper (not served by Maven Central), written from this app's
// callers.
package com.alipay.sdk.m.x;

import android.util.Log;

public class f_2 {

    public static void a(Throwable throwable) {
        Log.w("mspl", throwable);
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
