package com.elvetor.ad.utils;

import android.text.TextUtils;

import com.vallaria.common.utils.YPropertyUtils;

/**
 * Debug switches of the ad stack, read from system properties.
 */
public class XPropertyUtils {
    private static Boolean logEnabled;

    private static String getProperty(String key, String defaultValue) {
        return YPropertyUtils.getProperty(key, defaultValue);
    }

    public static boolean isLogEnabled() {
        // Read once and cached; a changed property takes effect only in a new process.
        if (logEnabled == null) {
            // Only the exact text "1" turns logging on.
            logEnabled = TextUtils.equals("1", getProperty("debug.yyad.log.enabled", "0"));
        }
        return logEnabled;
    }

    public static boolean isDebugMode() {
        // Read on every call, unlike the log switch, so it can change while running.
        return TextUtils.equals("1", getProperty("debug.yyad.debug.mode", "0"));
    }

    /** A test host for the ad config, set only on debug devices; empty otherwise. */
    public static String getDebugHost() {
        return getProperty("debug.yyad.host", "");
    }
}
