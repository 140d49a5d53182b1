/*
 * Reads and writes single SharedPreferences values, choosing the typed getter or setter from the
 * runtime class of the default or the value. putConfigValue is a shortcut that always writes to
 * the "yoyo_reporter_config" file.
 */
package com.zennoro.yoyoreport.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceHelper {

    /**
     * Returns null for a null context or an empty key. It also returns null when the default is
     * not a String, Integer, Boolean, Float or Long; a null default or a Double default such as
     * 1.5 both give null.
     */
    public static Object getSpValue(Context context, String key, Object defaultValue, String fileName) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else {
            return null;
        }
    }

    /**
     * Note the argument order: fileName comes before key here, unlike getSpValue and putSpValue.
     */
    public static boolean getBooleanValue(Context context, String fileName, String key, boolean defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS).getBoolean(key, defaultValue);
    }

    public static void putSpValue(Context context, String key, Object value, String fileName) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS).edit();
        // A value of any other type, including null, is skipped without notice, yet apply still
        // runs. apply updates the in-memory values at once and writes to disk asynchronously.
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        }
        edit.apply();
    }

    public static void putConfigValue(Context context, String key, Object value) {
        putSpValue(context, key, value, "yoyo_reporter_config");
    }
}
