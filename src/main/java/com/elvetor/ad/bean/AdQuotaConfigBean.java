/*
 * Serializable holder for the ad quota settings: plain getters and setters over private fields,
 * with no logic or validation of its own, so values come back exactly as set. Counts are ints and
 * the follow-up strategies are raw strings, so interpreting them is left to the caller.
 */
package com.elvetor.ad.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's ad quota: total exposure/request/click limits with their follow-up strategies,
 * the reset window in hours, the bottom ad and stop time (minutes), and the limits per ad type.
 */
public class AdQuotaConfigBean implements Serializable {
    private int resetInterval; //重置间隔，单位小时
    /**
     * Each limit sits next to the strategy string that follows it; an unset count stays 0 and an
     * unset strategy stays null.
     */
    private int exposureTimes;
    private String exposureFollowUpExecuteStrategy;
    private int requestTimes;
    private String requestFollowUpExecuteStrategy;
    private int clickTimes;
    private String clickFollowUpExecuteStrategy;
    /**
     * bottomAdType, bottomAdId and stopTime have getters only, so only code that writes the fields
     * directly, such as reflection-based parsing, can set them.
     */
    private int bottomAdType;
    private int bottomAdId;
    private int stopTime; //单位分钟
    /**
     * Per-type limits; null when never set, so callers must check before iterating.
     */
    private List<AdQuotaLimitDetailBean> adLimitDetails;

    public int getResetInterval() {
        return resetInterval;
    }

    public void setResetInterval(int resetInterval) {
        this.resetInterval = resetInterval;
    }

    public int getExposureTimes() {
        return exposureTimes;
    }

    public void setExposureTimes(int exposureTimes) {
        this.exposureTimes = exposureTimes;
    }

    public String getExposureFollowUpExecuteStrategy() {
        return exposureFollowUpExecuteStrategy;
    }

    public void setExposureFollowUpExecuteStrategy(String exposureFollowUpExecuteStrategy) {
        this.exposureFollowUpExecuteStrategy = exposureFollowUpExecuteStrategy;
    }

    public int getRequestTimes() {
        return requestTimes;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public String getRequestFollowUpExecuteStrategy() {
        return requestFollowUpExecuteStrategy;
    }

    public void setRequestFollowUpExecuteStrategy(String requestFollowUpExecuteStrategy) {
        this.requestFollowUpExecuteStrategy = requestFollowUpExecuteStrategy;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public String getClickFollowUpExecuteStrategy() {
        return clickFollowUpExecuteStrategy;
    }

    public void setClickFollowUpExecuteStrategy(String clickFollowUpExecuteStrategy) {
        this.clickFollowUpExecuteStrategy = clickFollowUpExecuteStrategy;
    }

    public int getBottomAdType() {
        return bottomAdType;
    }

    public int getBottomAdId() {
        return bottomAdId;
    }

    public int getStopTime() {
        return stopTime;
    }

    public List<AdQuotaLimitDetailBean> getAdLimitDetails() {
        return adLimitDetails;
    }

    public void setAdLimitDetails(List<AdQuotaLimitDetailBean> adLimitDetails) {
        this.adLimitDetails = adLimitDetails;
    }
}
