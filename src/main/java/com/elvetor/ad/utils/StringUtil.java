/*
 * Treats null, empty text and the literal word "null" alike as missing.
 */
package com.elvetor.ad.utils;

import android.text.TextUtils;

public class StringUtil {
    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static String notNull(String s, String defaultValue) {
        return isNull(s) ? defaultValue : s;
    }
}
