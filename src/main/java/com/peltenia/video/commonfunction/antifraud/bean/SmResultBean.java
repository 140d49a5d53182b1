/*
 * Result of a device risk evaluation: device id, event id, a risk level string, a server time and
 * a cache flag. Two parallel sets of constants exist, int codes 0 to 5 and five string labels, but
 * no method here converts between them. riskLevel is stored only as a string.
 */
package com.peltenia.video.commonfunction.antifraud.bean;

import strings.StringResolver;

import java.io.Serializable;

public class SmResultBean implements Serializable {
    /**
     * INT_UNKNOWN (0) has no string counterpart, so the six int codes map to only five labels.
     */
    public static final int INT_UNKNOWN = 0;
    public static final int INT_PASS = 1;
    public static final int INT_REVIEW = 2;
    public static final int INT_REJECT = 3;
    public static final int INT_VERIFY = 4;
    public static final int INT_NONE = 5;

    /**
     * These labels are resolved once, when the class initializes. Comparing riskLevel with them
     * needs equals, not ==.
     */
    public static final String PASS = StringResolver.resolve("", "");
    public static final String REVIEW = StringResolver.resolve("", "");
    public static final String REJECT = StringResolver.resolve("", "");
    public static final String VERIFY = StringResolver.resolve("", "");
    public static final String NONE = StringResolver.resolve("", "");

    private String deviceId;                  //使用者的设备唯一标识
    private String eventId;                   //事件名称
    private String riskLevel;                 //PASS、REVIEW、REJECT、VERIFY、NONE任一标识
    /**
     * A fresh instance holds 0 until a value is set.
     */
    private long systemTime;                  //服务器响应时间
    /**
     * Defaults to false when never set.
     */
    private boolean cacheData;                   //标识数据为服务器缓存

    public String getDeviceId() {
        return deviceId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public boolean isCacheData() {
        return cacheData;
    }

    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }
}
