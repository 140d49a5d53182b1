// Stand-in for the Tencent GDT / YLH ads SDK (com.qq.e, not served by Maven Central), written from this app's callers.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

/** Privacy switches; kept as given. */
public class GlobalSetting {
    private static final Map<String, Boolean> PRIVACY = new HashMap<>();
    private static final Map<String, Boolean> CONV = new HashMap<>();
    private static boolean agreeReadAndroidId = true;
    private static boolean collectAppInstallStatus = true;

    public static void setAgreeReadAndroidId(boolean agree) { agreeReadAndroidId = agree; }
    public static void setEnableCollectAppInstallStatus(boolean enable) { collectAppInstallStatus = enable; }
    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) { if (info != null) PRIVACY.putAll(info); }
    public static void setConvOptimizeInfo(Map<String, Boolean> info) { if (info != null) CONV.putAll(info); }
    public static boolean isAgreeReadAndroidId() { return agreeReadAndroidId; }
    public static boolean isEnableCollectAppInstallStatus() { return collectAppInstallStatus; }
}
