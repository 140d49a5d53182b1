/*
 * Carries one ad-source row from the ad configuration (platform id, ad source id, app id and app
 * key), and can be serialized.
 */
package com.elvetor.ad.bean;

import com.elvetor.ad.confusion.AdSdkManager;

import java.io.Serializable;

/**
 * 平台表数据
 *
 */
public class AdSourceConfigListBean implements Serializable {

    private long platformId;
    private int adSourceId;
    private String appId;
    private String appKey;

    public int getAdSourceId() {
        // The stored id is passed through AdSdkManager.mapAdSourceId on each read, so the value
        // returned here can differ from the one setAdSourceId stored. toString prints the raw
        // stored id, not the mapped one.
        return AdSdkManager.mapAdSourceId(adSourceId);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public long getPlatformId() {
        return platformId;
    }

    public void setAdSourceId(int adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPlatformId(long platformId) {
        this.platformId = platformId;
    }

    @Override
    public String toString() {
        return "AdSourceConfigListBean{" +
                "platformId=" + platformId +
                ", adSourceId=" + adSourceId +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                '}';
    }
}
