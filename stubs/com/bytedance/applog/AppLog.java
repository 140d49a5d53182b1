// Stand-in for ByteDance AppLog's AppLog (not served by Maven Central), written from this app's callers.
package com.bytedance.applog;

import android.content.Context;

/**
 * Takes the app's AppLog setup but sends nothing anywhere. It has no way to read an OAID, so an
 * observer is told at once that none is available (an empty id).
 */
public final class AppLog {

    private static InitConfig config;
    private static boolean encryptAndCompress;
    private static IOaidObserver oaidObserver;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
        if (observer != null) {
            observer.onOaidLoaded(new IOaidObserver.Oaid(""));
        }
    }
}
