/*
 * Stores plain values in one private preferences file, choosing the typed put or get from the
 * runtime type of the value or the default. Show counts per ad position live in a separate file,
 * reached through the utilcode SPUtils without needing a Context.
 */
package com.elvetor.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad stack's SharedPreferences: values of any plain type by key, and the count of ads shown
 * per position.
 */
public class SPUtils {
    private static final String FILE_NAME = "uu_ad_sp";
    private static final String SHOW_TIMES_FILE = "ad_show_times";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, including null, is stored as its String.valueOf text, so it reads
            // back only as a String; null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, including null, matches no branch and gives null without
        // reading the file.
        return null;
    }

    public static void addAdShowTimes(int position) {
        com.blankj.utilcode.util.SPUtils sp = com.blankj.utilcode.util.SPUtils.getInstance(SHOW_TIMES_FILE);
        // A position never counted reads as 0, so the first call for position 3 stores 1 under the
        // key "3".
        sp.put(String.valueOf(position), sp.getInt(String.valueOf(position), 0) + 1);
    }

    public static int getAdShowTimes(int position) {
        return com.blankj.utilcode.util.SPUtils.getInstance(SHOW_TIMES_FILE).getInt(String.valueOf(position), 0);
    }
}
