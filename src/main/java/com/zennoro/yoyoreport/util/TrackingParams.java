/*
 * Supplies the identifiers and flags that PackagingDataUtil copies into request maps and event
 * JSON. It holds no fields, and several getters return fixed values.
 */
package com.zennoro.yoyoreport.util;

import java.util.Map;

public class TrackingParams {

    public int getProductId() {
        throw null;
    }

    public String getOaid() {
        throw null;
    }

    public String getAndroidId() {
        throw null;
    }

    public String getChannel() {
        throw null;
    }

    public int getJuliangSdk() {
        throw null;
    }

    /**
     * Always reports true. Nothing in this class can change that result.
     */
    public boolean isEnabled() {
        return true;
    }

    public Map<String, Object> getExtraParams() {
        throw null;
    }

    public String getImei() {
        return "";
    }

    public String getRiskLevel() {
        return "";
    }

    public String getBackground() {
        return "";
    }

    public String getAttributeSource() {
        return "";
    }

    public String getFactoryOsVersion() {
        return "";
    }

    public String getNetworkType() {
        return "";
    }

    public String getSimCard() {
        return "";
    }

    public String getModeType() {
        return "";
    }

    public String getSafeSdkVersion() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getPermStorage() {
        return "";
    }

    public String getPermLocate() {
        return "";
    }

    public String getConfigType() {
        return "";
    }
}
