package com.elvetor.ad.utils;

import android.util.Log;

/**
 * The ad stack's log, on while the log property is set.
 */
public class XLog {
    private static final String TAG = "XLog";
    /**
     * Read once when the class loads; being public and non-final it can also be switched at run
     * time.
     */
    public static boolean DEBUG = XPropertyUtils.isLogEnabled();

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    /** Logs a long text in pieces, as logcat cuts a line at about 4 000 characters. */
    public static void longLog(String tag, String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        // 3000 per piece stays under that limit: 7000 characters log as 3000, 3000, 1000.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
