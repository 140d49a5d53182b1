/*
 * Stores an ecpm value as text together with an int ad id, a platform ad id, a request id, int
 * codes for placement, source, type and bidding type, a display mode and a package channel. It
 * only holds these through getters and setters and has no toString override, so printing it shows
 * Object's default form.
 */
package com.peltenia.video.data.model.bean;

import strings.StringResolver;

import java.io.Serializable;

public class EcpmBean implements Serializable {
    /**
     * Kept as a String, so no numeric parsing or range check happens here.
     */
    private String ecpm;
    private int adId;
    private String platformAdId;
    private String requestId;
    private int adPlacement;
    private int adSource;
    private int adType;
    private int biddingType;
    /**
     * displayMode starts at 2 and pkgChannel at a resolved string on every new bean, while the
     * other fields start at 0 or null, so a caller that never sets these two still reads those
     * defaults.
     */
    private int displayMode = 2;
    private String pkgChannel = StringResolver.resolve("", "");

    public int getAdId() {
        return adId;
    }

    public int getAdPlacement() {
        return adPlacement;
    }

    public int getAdSource() {
        return adSource;
    }

    public int getAdType() {
        return adType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getPkgChannel() {
        return pkgChannel;
    }

    public String getPlatformAdId() {
        return platformAdId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdPlacement(int adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setPkgChannel(String pkgChannel) {
        this.pkgChannel = pkgChannel;
    }

    public void setPlatformAdId(String platformAdId) {
        this.platformAdId = platformAdId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
