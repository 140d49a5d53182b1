/*
 * Reads Android system properties, mostly debug.* switches, that turn off or adjust behaviour
 * elsewhere in the ad code. It also keeps a clock offset, so that getCurrentTime can follow a time
 * supplied through setCurrentTime. Most flags are read once and cached in static Boolean fields,
 * where null means not yet read; isDebugMode reads the property again on every call.
 */
package com.zennoro.ad.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Method;

public class YyhlPropertyUtils {
    private static final Boolean mIsDebugMode = null;
    private static Integer sAttributeSource = null;
    private static Boolean sIsForgeNetwork = null;
    private static Boolean sIsIgnoreAdb = null;
    private static Boolean sIsIgnoreAntiFraud = null;
    private static Boolean sIsIgnoreAuditMode = null;
    private static Boolean sIsIgnoreSim = null;
    private static Boolean sIsIgnoreUSB = null;
    private static Boolean sIsShowAdInfo = null;
    private static Boolean sIsUseLocalTime = null;
    private static Boolean sIsWhiteList = null;
    /**
     * Milliseconds that getCurrentTime adds to the system clock. It is public and static, so a
     * single value is shared across the whole process.
     */
    public static long TIME_DEVIATION = 0;
    private static Boolean mIsLogEnabled = null;

    public static int getAttributeSource() {
        return 0;
    }

    /**
     * When debug.local.time is 1, the offset is ignored and the raw device clock is returned.
     */
    public static long getCurrentTime() {
        if (isUseLocalTime()) {
            return System.currentTimeMillis();
        } else {
            return System.currentTimeMillis() + TIME_DEVIATION;
        }
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(key, default) through reflection. Any
     * failure, such as the class or method being unavailable, yields defaultValue.
     */
    public static String getProperty(String property, String defaultValue) {
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method method = SystemProperties.getMethod("get", String.class, String.class);
            String prop = (String) method.invoke(SystemProperties, property, defaultValue);
            return prop;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Because of the cache, a property changed while the process is running is not seen until the
     * cache is empty again, as in a new process.
     */
    public static boolean ignoreUsbConnection() {
        if (sIsIgnoreUSB != null) {
            return sIsIgnoreUSB;
        }
        sIsIgnoreUSB = TextUtils.equals("1", getProperty("debug.clean.ignore.usb", "0"));
        return sIsIgnoreUSB;
    }

    public static boolean isDebugMode() {
        return TextUtils.equals("1", getProperty("debug.systanti.debug.mode.yyhlad", "0"));
    }

    public static boolean isForgeNetwork() {
        if (sIsForgeNetwork != null) {
            return sIsForgeNetwork;
        }
        sIsForgeNetwork = "1".equals(getProperty("debug.forge.network", "0"));
        AdLog.d("YPropertyUtils", "isForgeNetwork:" + sIsForgeNetwork);
        return sIsForgeNetwork;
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
        // True if either the system property is 1 or the persisted SPUtils flag ignoreAntiFraud is
        // true. Both are checked only while the cache is null.
        sIsIgnoreAntiFraud = TextUtils.equals("1", getProperty("debug.open.ignore.anti.fraud", "0"))
                || SPUtils.getInstance().getBoolean("ignoreAntiFraud", false);
        return sIsIgnoreAntiFraud;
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

    public static boolean isLogEnabled() {
        if (mIsLogEnabled != null) {
            return mIsLogEnabled;
        }
        mIsLogEnabled = TextUtils.equals("1", getProperty("debug.clean.log.enabled", "0"));
        return mIsLogEnabled;
    }

    public static boolean isShowAdInfo() {
        if (sIsShowAdInfo != null) {
            return sIsShowAdInfo;
        }
        sIsShowAdInfo = "1".equals(getProperty("debug.show.adinfo", "0"));
        AdLog.d("YPropertyUtils", "sIsShowAdInfo:" + sIsShowAdInfo);
        return sIsShowAdInfo;
    }

    public static boolean isUseLocalTime() {
        if (sIsUseLocalTime != null) {
            return sIsUseLocalTime;
        }
        sIsUseLocalTime = TextUtils.equals("1", getProperty("debug.local.time", "0"));
        return sIsUseLocalTime;
    }

    public static boolean isWhiteList() {
        if (sIsWhiteList != null) {
            return sIsWhiteList;
        }
        sIsWhiteList = TextUtils.equals("1", getProperty("debug.open.is_white_list", "0"));
        return sIsWhiteList;
    }

    /**
     * Stores the given time minus the local clock as the offset, and drops any difference under
     * one minute. For example, given 1,000,090,000 while the device reads 1,000,000,000, the
     * offset is 90,000; a 30,000 gap resets it to 0.
     */
    public static void setCurrentTime(long currentTime) {
        TIME_DEVIATION = currentTime - System.currentTimeMillis();
        if (Math.abs(TIME_DEVIATION) < 60000) {
            TIME_DEVIATION = 0;
        }
    }

    /**
     * Persists true under ignoreAntiFraud, which isIgnoreAntiFraud reads only while its cache is
     * null. The cache itself is set to false here, so the stored flag takes effect once the cache
     * is rebuilt, as in a new process.
     */
    public static void setIgnoreAntiFraud() {
        sIsIgnoreAntiFraud = false;
        SPUtils.getInstance().put("ignoreAntiFraud", true);
    }
}
