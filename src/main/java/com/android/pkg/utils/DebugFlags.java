/*
 * Reads two debug switches from Android system properties through reflection, each on only when
 * its property equals "1". The logging switch is cached after the first read, while debug mode is
 * read anew on every call.
 */
package com.android.pkg.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class DebugFlags {

    private static Boolean cachedLogEnabled = null;

    /**
     * SystemProperties is a hidden class reached by reflection. Its get is static, so the receiver
     * argument is ignored, and any failure returns the default.
     */
    private static String getSystemProperty(String key, String defaultValue) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class, String.class);
            return (String) getMethod.invoke(systemPropertiesClass, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isLogEnabled() {
        if (cachedLogEnabled != null) {
            return cachedLogEnabled;
        }
        // From here the value is fixed for the process, so later changes to the property have no
        // effect.
        cachedLogEnabled = TextUtils.equals("1", getSystemProperty("debug.pkg.log.enabled", "0"));
        return cachedLogEnabled;
    }

    public static boolean isDebugMode() {
        return TextUtils.equals("1", getSystemProperty("debug.pkg.debug.mode", "0"));
    }
}
