// Stand-in for the Huawei Ads Kit (com.huawei.hms.ads): SDK entry.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    private static Context appContext;
    private static boolean appInstalledNotify;

    public static void init(Context context) {
        appContext = context;
    }

    public static void setAppInstalledNotify(boolean notify) {
        appInstalledNotify = notify;
    }

    public static String getSDKVersion() {
        // Fixed "0" here; the real call returns the SDK version.
        return "0";
    }
}
