/*
 * Holds privacy switches as static, process-wide state and answers SDK queries through the @Keep
 * getters. Every getter except isCanUseAndroidId also requires isFromAd(), which is true only when
 * isAudiMode is off and attributionType is positive. Some setters push their value into
 * MobadsPermissionSettings and GlobalSetting; the notification, Wi-Fi and record-audio setters
 * only store it. The oaid is cached in memory and persisted through SPUtils under the key _OAID_.
 */
package com.elvetor.ad.main;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elvetor.ad.confusion.TtSdkInitializer;
import com.elvetor.ad.utils.XLog;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * Global privacy switches for the ad SDKs. A null field means not set by the host, and the getters
 * then fall back to AppUtils.isAppForeground(). Setters also forward the value to third-party SDKs, ignoring any
 * errors they throw.
 */
public class PermissionSettings {
    /**
     * Each Boolean switch is tri-state: it stays null until its setter runs, and after that the
     * stored value replaces the foreground fallback.
     */
    private static Boolean canUsePhoneState = null;//是否应用可使用设备Id
    private static Boolean canUseAndroidId = null;
    private static Boolean canUseStorage = null;//可以在存储设备写入读取信息
    private static Boolean canUseLocation = null;//是否可访问地理位置

    private static Boolean canUseAppList = null;//是否允许获取app安装状态信息
    private static Boolean canUsePackageBroadcast = null;//是否可以监听包安装与卸载
    private static Boolean canUseNotification = null; // 通知栏类信息收集权限
    private static Boolean canUseWifiState = null; // WIFI状态信息收集权限
    private static Boolean canUseIp = null; // IP收集权限
    private static Boolean canUsePermissionRecordAudio = null; // 录音权限
    /**
     * Must be positive for isFromAd, so with the default 0 every getter except isCanUseAndroidId
     * returns false.
     */
    private static int attributionType = 0;
    /**
     * When true, isFromAd is false whatever attributionType holds.
     */
    private static boolean isAudiMode = false;
    private static String oaid;
    @Nullable
    public static String getOaid() {
        // Loaded from SPUtils while the field is null, then served from memory; setOaid updates
        // both the field and storage.
        if(oaid == null) {
            oaid = SPUtils.getInstance().getString("_OAID_", "");
        }
        return oaid;
    }

    @Keep
    public static boolean isCanUseAndroidId() {
        return canUseAndroidId == null ? AppUtils.isAppForeground() : canUseAndroidId.booleanValue();
    }
    @Keep
    public static boolean isCanUseAppList() {
        // Example: with attributionType 1, isAudiMode false and canUseAppList null, the result is
        // the app's foreground state; after setCanUseAppList(false) it is false even in the
        // foreground.
        return canUseAppList == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUseAppList.booleanValue();
    }
    @Keep
    public static Boolean isCanUseIp() {
        // The result is boxed from a primitive boolean expression, so it is never null even though
        // the return type is Boolean.
        return canUseIp == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUseIp;
    }
    @Keep
    public static boolean isCanUseLocation() {
        return canUseLocation == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUseLocation.booleanValue();
    }
    @Keep
    public static boolean isCanUseNotification() {
        return canUseNotification == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUseNotification.booleanValue();
    }

    @Keep
    public static boolean isCanUsePackageBroadcast() {
        return canUsePackageBroadcast == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUsePackageBroadcast.booleanValue();
    }

    @Keep
    public static boolean isCanUsePermission(String value) {
        // Only "packageBroadcast" maps to a stored switch; any other name falls back to isFromAd()
        // and foreground state. The value must not be null, because switching on a null String
        // throws NullPointerException.
        switch (value) {
            case "packageBroadcast":
                return isCanUsePackageBroadcast();
            default:
                return isFromAd() && AppUtils.isAppForeground();
        }
    }

    @Keep
    public static boolean isCanUsePermissionRecordAudio() {
        return canUsePermissionRecordAudio == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUsePermissionRecordAudio.booleanValue();
    }

    @Keep
    public static boolean isCanUsePhoneState() {
        return canUsePhoneState == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUsePhoneState.booleanValue();
    }

    @Keep
    public static boolean isCanUseStorage() {
        return canUseStorage == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUseStorage.booleanValue();
    }
    @Keep
    public static boolean isCanUseWifiState() {
        return canUseWifiState == null ? isFromAd() && AppUtils.isAppForeground() : isFromAd() && canUseWifiState.booleanValue();
    }
    @Keep
    public static void setAttributionType(int value) {
        // Changing this flips isFromAd, and with it the result of every getter except
        // isCanUseAndroidId.
        attributionType = value;
        TtSdkInitializer.updateUserInfoForSegment("", null);
    }
    @Keep
    public static void setCanUseAndroidId(boolean value) {
        // The field is assigned before the SDK call, so the value is kept even if GlobalSetting
        // throws; the Throwable is swallowed.
        canUseAndroidId = value;
        try {
            GlobalSetting.setAgreeReadAndroidId(value);
        }catch (Throwable e){
        }
    }
    @Keep
    public static void setCanUseAppList(boolean value) {
        canUseAppList = value;
        // Each SDK is updated in its own try block, so a failure in the first does not stop the
        // second from being updated.
        try {
            MobadsPermissionSettings.setPermissionAppList(value);
        }catch (Throwable e){
        }
        try {
            GlobalSetting.setEnableCollectAppInstallStatus(value);
        }catch (Throwable e){
        }
    }
    @Keep
    public static void setCanUseIp(Boolean value) {
        // The same value goes under all seven keys in the map, including the keys that
        // setCanUsePhoneState also sends.
        canUseIp = value;
        try {
            Map<String, Boolean> res = new HashMap<>();
            res.put("mac_address", value);
            res.put("android_id", value);
            res.put("device_id", value);
            res.put("mipaddr", value);
            res.put("wipaddr", value);
            res.put("cell_id", value);
            res.put("oaid", value);
            GlobalSetting.setAgreeReadPrivacyInfo(res);
        }catch (Throwable e){
        }
    }
    @Keep
    public static void setCanUseLocation(boolean value) {
        canUseLocation = value;
        try {
            MobadsPermissionSettings.setPermissionLocation(value);
        } catch (Throwable e) {
        }
    }
    @Keep
    public static void setCanUseNotification(boolean value) {
        // Only stored; no SDK is told, so the value affects only isCanUseNotification.
        canUseNotification = value;
    }
    @Keep
    public static void setCanUsePackageBroadcast(boolean value) {
        canUsePackageBroadcast = value;
        try {
            Map<String, Boolean> res = new HashMap<>();
            res.put("hieib", value);
            GlobalSetting.setConvOptimizeInfo(res);
        }catch (Throwable e){
        }
    }
    @Keep
    public static void setCanUsePermission(String name, boolean value) {
        // An empty name is logged and then matches no case, so nothing changes.
        if(TextUtils.isEmpty(name))
        {
            XLog.e("PermissionSettings", "setCanUsePermission permissionName is empty");
        }

        switch (name) {
            case "packageBroadcast":
                setCanUsePackageBroadcast(value);
                break;
        }
    }
    @Keep
    public static void setCanUsePermissionRecordAudio(boolean value) {
        canUsePermissionRecordAudio = value;
    }
    @Keep
    public static void setCanUsePhoneState(boolean value) {
        canUsePhoneState = value;
        try {
            MobadsPermissionSettings.setPermissionReadDeviceID(value);
            MobadsPermissionSettings.setPermissionOAID(value);
            MobadsPermissionSettings.setPermissionDeviceInfo(value);
        }catch (Throwable e){
        }
        // The mipaddr and wipaddr keys are added only once setCanUseIp has run, and they take its
        // value. Example: after setCanUseIp(false), setCanUsePhoneState(true) sends true for the
        // five device keys and false for those two.
        try {
            Map<String, Boolean> res = new HashMap<>();
            res.put("mac_address", value);
            res.put("android_id", value);
            res.put("device_id", value);
            res.put("oaid", value);
            if(canUseIp != null) {
                res.put("mipaddr", canUseIp);
                res.put("wipaddr", canUseIp);
            }
            res.put("cell_id", value);
            GlobalSetting.setAgreeReadPrivacyInfo(res);
        }catch (Throwable e){
        }
    }
    @Keep
    public static void setCanUseStorage(boolean value) {
        canUseStorage = value;
        try {
            MobadsPermissionSettings.setPermissionStorage(value);
        } catch (Throwable e) {
        }
    }
    @Keep
    public static void setCanUseWifiState(boolean value) {
        canUseWifiState = value;
    }

    public static void setOaid(String oaid) {
        // Persisting the value lets getOaid return it after a restart, when the in-memory field
        // starts out null again.
        PermissionSettings.oaid = oaid;
        SPUtils.getInstance().put("_OAID_", PermissionSettings.oaid);
    }

    public static int getAttributionType() {
        return attributionType;
    }

    public static boolean isFromAd() {
        // Example: attributionType 2 with isAudiMode false gives true, and setAudiMode(true) then
        // makes it false.
        return !isAudiMode && attributionType > 0;
    }

    public static void setAudiMode(boolean audiMode) {
        isAudiMode = audiMode;
    }
}
