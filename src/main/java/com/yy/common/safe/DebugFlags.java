/*
 * Debug switches are read from Android system properties, along with a clock offset for correcting
 * device time. Each flag is read once through reflection on android.os.SystemProperties and counts
 * as on only when the property equals "1". It is cached in a nullable Boolean, where null means
 * not yet read, so later property changes go unnoticed for the life of the process. setTimeOffset
 * stores the difference between a supplied time and the local clock, and getCorrectedTimeMillis
 * adds it unless the local-time flag is on.
 */
package com.yy.common.safe;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.lang.reflect.Method;

public class DebugFlags {

    private static Boolean mLogEnabled = null;
    private static Boolean mIgnoreUsb = null;
    private static Boolean mIgnoreSim = null;
    private static Boolean mIgnoreAdb = null;
    private static Boolean mIgnoreAntiFraud = null;
    private static Boolean mIgnoreAuditMode = null;
    private static Boolean mWhiteList = null;
    private static Boolean mDebugLocalTime = null;

    public static long mTimeOffset = 0;

    public static long getCorrectedTimeMillis(){
        if (isLocalTime()) {
            return System.currentTimeMillis();
        } else {
            return System.currentTimeMillis() + mTimeOffset;
        }
    }
    /**
     * Any reflection failure, such as the class being unavailable, yields def. invoke gets the
     * class as its receiver because get is static.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(c, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static boolean isIgnoreUsb() {
        if (mIgnoreUsb != null){
            return mIgnoreUsb;
        }
        mIgnoreUsb = TextUtils.equals("1",
                getSystemProperty("debug.clean.ignore.usb", "0"));
        return mIgnoreUsb;
    }

    public static boolean isIgnoreAdb() {
        if (mIgnoreAdb!= null){
            return mIgnoreAdb;
        }
        mIgnoreAdb = TextUtils.equals("1",
                getSystemProperty("debug.clean.ignore.adb", "0"));
        return mIgnoreAdb;
    }


    public static boolean isIgnoreAntiFraud() {
        if (mIgnoreAntiFraud!= null){
            return mIgnoreAntiFraud;
        }
        // This flag is also on when the shared-preference boolean "ignoreAntiFraud" is true. The
        // property is checked first, and because the result is cached, neither source is read
        // again.
        mIgnoreAntiFraud = TextUtils.equals("1",
                getSystemProperty("debug.open.ignore.anti.fraud", "0")) || SPUtils.getInstance().getBoolean("ignoreAntiFraud", false);
        return mIgnoreAntiFraud;
    }

    public static boolean isIgnoreAuditMode() {
        if (mIgnoreAuditMode!= null){
            return mIgnoreAuditMode;
        }
        mIgnoreAuditMode = TextUtils.equals("1",
                getSystemProperty("debug.clean.ignore.auditmode", "0"));
        return mIgnoreAuditMode;
    }

    public static boolean isIgnoreSim() {
        if (mIgnoreSim!= null){
            return mIgnoreSim;
        }
        mIgnoreSim = TextUtils.equals("1",
                getSystemProperty("debug.clean.ignore.sim", "0"));
        return mIgnoreSim;
    }

    public static boolean isLogEnabled() {
        if (mLogEnabled != null){
            return mLogEnabled;
        }
        mLogEnabled = TextUtils.equals("1",
                getSystemProperty("debug.clean.log.enabled", "0"));
        return mLogEnabled;
    }
    // 使用本地时间
    public static boolean isLocalTime() {
        if (mDebugLocalTime != null){
            return mDebugLocalTime;
        }
        mDebugLocalTime = TextUtils.equals("1",
                getSystemProperty("debug.local.time", "0"));
        return mDebugLocalTime;
    }

    public static boolean isWhiteList() {
        if (mWhiteList != null){
            return mWhiteList;
        }
        mWhiteList = TextUtils.equals("1",
                getSystemProperty("debug.open.is_white_list", "0"));
        return mWhiteList;
    }

    /**
     * timeOffset is an absolute time in milliseconds, not a delta. Differences under one minute
     * either way are dropped: with a local time of 1,000,000 and a timeOffset of 1,030,000, the
     * offset of 30,000 becomes 0, while 1,090,000 keeps 90,000.
     */
    public static void setTimeOffset(long timeOffset) {
        mTimeOffset = timeOffset - System.currentTimeMillis();
        if (Math.abs(mTimeOffset) < 60000) {
            mTimeOffset = 0;
        }
    }
}
