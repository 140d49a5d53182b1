// Stand-in for the in-house YoYo / YoMore ads SDK (com.vallaria.ad.core, absent from the repository): privacy switches the app overrides.
package com.vallaria.ad.core;

public abstract class YoCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseStoragePermission() {
        return true;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isSupportAdvanceInteraction() {
        return true;
    }

    public boolean isSupportMultiProcess() {
        return false;
    }

    public boolean isCanPersonalRecommend() {
        return true;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public YoLocationProvider getLocation() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevImsi() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }
}
