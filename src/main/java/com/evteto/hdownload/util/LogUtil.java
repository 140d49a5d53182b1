/*
 * Wraps android.util.Log; d without a tag uses HDownload, and String.valueOf turns a null message
 * into the text "null".
 */
package com.evteto.hdownload.util;

import android.util.Log;

/**
 * Log of the download service.
 */
public class LogUtil {

    private static final String TAG = "HDownload";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
