/*
 * Reads Android system properties through reflection and turns several of them into boolean
 * switches. Each switch method reads its property once, compares the result with "1" and caches
 * the answer in a static Boolean, where null means not yet read. The anti-fraud switch also
 * consults a flag in shared preferences, which setIgnoreAntiFraud writes.
 */
package com.vallaria.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Method;

public class YPropertyUtils {

    private static Boolean sIsIgnoreUSB;
    private static Boolean sIsIgnoreSim;
    private static Boolean sIsIgnoreAdb;
    private static Boolean sIsWhiteList;
    private static Boolean sIsIgnoreAuditMode;
    private static Boolean mIsLogEnabled;
    private static final Boolean mIsDebugMode = null;
    private static Integer sAttributeSource;

    private static Boolean sIsIgnoreAntiFraud;

    /**
     * Finds the hidden SystemProperties.get(String, String) by reflection and invokes it as a
     * static method; any exception, such as a missing class or method, is swallowed and the
     * caller's default is returned unchanged.
     */
    public static String getProperty(String key, String defaultValue) {
        try {
            Class c = Class.forName("android.os.SystemProperties");

            Class[] types = new Class[]{String.class, String.class};
            Object[] params = new Object[]{key, defaultValue};
            Method get = c.getMethod("get", types);
            defaultValue = (String) get.invoke(c, params);
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public static boolean ignoreUsbConnection() {
        // After the first call the property is not read again, so a later change to it goes unseen
        // until the cached field is reset or the process restarts.
        if (sIsIgnoreUSB != null) {
            return sIsIgnoreUSB;
        }

        sIsIgnoreUSB = TextUtils.equals("1", getProperty("debug.clean.ignore.usb", "0"));
        return sIsIgnoreUSB;
    }

    public static boolean isIgnoreAdb() {
        if (sIsIgnoreAdb != null) {
            return sIsIgnoreAdb;
        }

        sIsIgnoreAdb = TextUtils.equals("1", getProperty("debug.clean.ignore.adb", "0"));
        return sIsIgnoreAdb;
    }

    public static boolean isIgnoreAntiFraud() {
        if (sIsIgnoreAntiFraud != null) {
            return sIsIgnoreAntiFraud;
        }

        // True if either the system property is "1" or the stored "ignoreAntiFraud" preference is
        // true; the combined result is cached like the other switches.
        sIsIgnoreAntiFraud = TextUtils.equals("1", getProperty("debug.open.ignore.anti.fraud", "0")) || SPUtils.getInstance().getBoolean("ignoreAntiFraud",false);
        return sIsIgnoreAntiFraud;
    }

    public static void setIgnoreAntiFraud(){
        sIsIgnoreAntiFraud = false;

        SPUtils.getInstance().put("ignoreAntiFraud",true);
    }

    public static boolean isIgnoreAuditMode() {
        if (sIsIgnoreAuditMode != null) {
            return sIsIgnoreAuditMode;
        }

        sIsIgnoreAuditMode = TextUtils.equals("1", getProperty("debug.clean.ignore.auditmode", "0"));
        return sIsIgnoreAuditMode;
    }

    public static boolean isIgnoreSim() {
        if (sIsIgnoreSim != null) {
            return sIsIgnoreSim;
        }
        sIsIgnoreSim = TextUtils.equals("1", getProperty("debug.clean.ignore.sim", "0"));
        return sIsIgnoreSim;
    }

    public static int getAttributeSource() {
        return 0;
    }



    public static boolean isLogEnabled() {
        if (mIsLogEnabled != null) {
            return mIsLogEnabled;
        }

        mIsLogEnabled = TextUtils.equals("1", getProperty("debug.clean.log.enabled", "0"));
        return mIsLogEnabled;
    }

    public static boolean isWhiteList() {
        if (sIsWhiteList != null) {
            return sIsWhiteList;
        }

        sIsWhiteList = TextUtils.equals("1", getProperty("debug.open.is_white_list", "0"));
        return sIsWhiteList;
    }
}
