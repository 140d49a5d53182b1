// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api): privacy switches, kept as plain flags.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    private static boolean readDeviceID, location, storage, appList, oaid, deviceInfo;

    public static void setPermissionReadDeviceID(boolean value) { readDeviceID = value; }

    public static void setPermissionLocation(boolean value) { location = value; }

    public static void setPermissionStorage(boolean value) { storage = value; }

    public static void setPermissionAppList(boolean value) { appList = value; }

    public static void setPermissionOAID(boolean value) { oaid = value; }

    public static void setPermissionDeviceInfo(boolean value) { deviceInfo = value; }
}
