/*
 * Thin wrapper over android.util.Log whose three levels print only while DEBUG is true.
 */
package com.zennoro.ad.utils;

import android.util.Log;

/**
 * Log of the self-served ad module; prints only when YyhlPropertyUtils.isLogEnabled().
 */
public class AdLog {

    /**
     * Read once when the class loads; it is public and not final, so it can be switched at run
     * time.
     */
    public static boolean DEBUG = YyhlPropertyUtils.isLogEnabled();

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf prints a null message as "null" instead of passing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
