package com.elvetor.ad.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which phone ROM the app runs on.
 */
public class YPhoneRomUtils {

    /** True on Huawei's EMUI, which sets the system property ro.build.version.emui. */
    public static boolean isEmui() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class, String.class);
            return !TextUtils.isEmpty((String) method.invoke(null, "ro.build.version.emui", ""));
        } catch (Exception e) {
            return false;
        }
    }
}
