/*
 * Holds media-level settings from the ad configuration: media id and name, package name, last
 * config time, when ads are reported, and how long the app stays in the background before the SDK
 * is triggered. Setters store values without checks, and getters return them as stored.
 */
package com.elvetor.ad.bean;

public class MediaBean {

    private int mediaId;
    private String mediaName;
    private long lastConfigTime;
    //安卓独有字段，包名
    private String pkgName;

    //广告上报条件，0：默认广告曝光后上报，1：广告曝光并点击后上报，2：广告点击后上报。默认值0
    private int adReportCondition = 0;

    //后台停留多久触发SDK，单位秒，默认值0秒
    private int backstageStayTime = 0;
    // 1.曝光上报
    // 2.点击上报
    // 3.聚合上报
    private int reportType = 3;

    public int getAdReportCondition() {
        return adReportCondition;
    }

    public int getBackstageStayTime() {
        return backstageStayTime;
    }

    public long getLastConfigTime() {
        return lastConfigTime;
    }

    public int getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getReportType() {
        return reportType;
    }

    /**
     * Any int is stored as given. Values outside the 0 to 2 range described on the field are not
     * rejected.
     */
    public void setAdReportCondition(int adReportCondition) {
        this.adReportCondition = adReportCondition;
    }

    /**
     * The value is read in seconds, per the field comment, so a caller holding milliseconds has to
     * convert it before calling. Negative values are not rejected.
     */
    public void setBackstageStayTime(int backstageStayTime) {
        this.backstageStayTime = backstageStayTime;
    }

    public void setLastConfigTime(long lastConfigTime) {
        this.lastConfigTime = lastConfigTime;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    /**
     * Replacing the default of 3 changes which report mode from the field comment applies. No
     * range check is done here.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    @Override
    public String toString() {
        return "MediaBean{" +
                "mediaId=" + mediaId +
                ", mediaName='" + mediaName + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", lastConfigTime=" + lastConfigTime +
                ", adReportCondition=" + adReportCondition +
                ", backstageStayTime=" + backstageStayTime +
                ", reportType=" + reportType +
                '}';
    }
}
