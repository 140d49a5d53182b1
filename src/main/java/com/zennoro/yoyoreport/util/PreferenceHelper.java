package com.zennoro.yoyoreport.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PreferenceHelper {

    public static Object getSpValue(Context context, String str, Object defaultValue, String str2) {
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(str2, Context.MODE_MULTI_PROCESS);
        if (defaultValue instanceof String) {
            return prefs.getString(str, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(str, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(str, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(str, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(str, (Long) defaultValue);
        } else {
            return null;
        }
    }

    public static boolean getBooleanValue(Context context, String str, String str2, boolean d) {
        return context.getSharedPreferences(str, Context.MODE_MULTI_PROCESS).getBoolean(str2, d);
    }

    public static void putSpValue(Context context, String str, Object object, String str2) {
        SharedPreferences.Editor edit = context.getSharedPreferences(str2, Context.MODE_MULTI_PROCESS).edit();
        if (object instanceof String) {
            edit.putString(str, (String) object);
        } else if (object instanceof Integer) {
            edit.putInt(str, (Integer) object);
        } else if (object instanceof Boolean) {
            edit.putBoolean(str, (Boolean) object);
        } else if (object instanceof Float) {
            edit.putFloat(str, (Float) object);
        } else if (object instanceof Long) {
            edit.putLong(str, (Long) object);
        }
        edit.apply();
    }

    public static void putConfigValue(Context context, String str, Object obj) {
        putSpValue(context, str, obj, "yoyo_reporter_config");
    }
}
