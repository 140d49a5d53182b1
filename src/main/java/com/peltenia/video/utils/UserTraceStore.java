/*
 * Saves a UserTraceBean as JSON in a named SharedPreferences file and reads it back with Gson. It
 * also provides generic get and put helpers that pick the typed SharedPreferences call from the
 * runtime type of the value passed in. Both bean methods use the application context and
 * prefsFileName.
 */
package com.peltenia.video.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.peltenia.video.app.YoYoApplication;
import com.peltenia.video.data.model.bean.UserTraceBean;

import strings.StringResolver;

public class UserTraceStore {
    public static final String traceKeyName = StringResolver.resolve(
            "", "");
    public static final String prefsFileName = StringResolver.resolve(
            "", "");

    private static Boolean cachedUserTrace = null;
    private static boolean loaded = false;

    ///////////////////////////////////////////////////////////////////////////
    // getter/setter
    ///////////////////////////////////////////////////////////////////////////

    public static UserTraceBean getUserTrace() {
        Context context = YoYoApplication.instance.getApplicationContext();
        // An empty-string default means a missing key reads back as empty and makes this method
        // return null.
        String traceString = (String) getPreference(context, StringResolver.resolve("", ""), "", prefsFileName);
        UserTraceBean traceBean = null;
        if (!TextUtils.isEmpty(traceString)) {
            // This path is reached only when text is stored; Gson builds the bean from that stored
            // JSON.
            traceBean = com.blankj.utilcode.util.GsonUtils.fromJson(traceString, UserTraceBean.class);
        }
        return traceBean;
    }

    public static void saveUserTrace(UserTraceBean value) {
        String json = com.blankj.utilcode.util.GsonUtils.toJson(value);
        Context context = YoYoApplication.instance.getApplicationContext();
        // Writes through putPreference, so the JSON string is stored with putString and saved by
        // apply.
        putPreference(context, StringResolver.resolve("", ""), json, prefsFileName);
    }

    /**
     * The default value's type selects the getter and also serves as the default. A null context
     * or an empty key returns null. A default that is null, or not a String, Integer, Boolean,
     * Float or Long, also returns null without reading.
     */
    public static Object getPreference(Context context, String key, Object obj, String fileName) {
        Object result = null;
        if (context == null || TextUtils.isEmpty(key)) {
            return result;
        }
        // MODE_MULTI_PROCESS is the mode used by both helpers for this file.
        SharedPreferences p = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        if (obj instanceof String)
            result = p.getString(key, (String) obj);
        else if (obj instanceof Integer)
            result = p.getInt(key, (Integer) obj);
        else if (obj instanceof Boolean)
            result = p.getBoolean(key, (Boolean) obj);
        else if (obj instanceof Float)
            result = p.getFloat(key, (Float) obj);
        else if (obj instanceof Long)
            result = p.getLong(key, (Long) obj);
        return result;
    }

    /**
     * Values of types other than the five handled ones are not written, but apply is still called
     * on the unchanged editor.
     */
    public static void putPreference(Context context, String key, Object obj, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName,
                Context.MODE_MULTI_PROCESS).edit();
        if (obj instanceof String) {
            editor.putString(key, (String) obj);
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    private static long lastLoadTime = 0;
    private static Boolean cachedFlag = null;
}
