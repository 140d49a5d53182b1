package com.elvetor.ad.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts the ad networks ask for.
 */
public class XSystemUtil {
    /** Whether a network's SDK is in the app. */
    public static boolean hasClass(String className) {
        // Class.forName also runs the class's static initializer; catching Throwable makes an
        // error there, or a missing dependency, count as absent.
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Null or a failure gives "", never null.
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /** Apps cannot read the IMEI since Android 10. */
    public static String getIMEI(Context context) {
        return "";
    }
}
