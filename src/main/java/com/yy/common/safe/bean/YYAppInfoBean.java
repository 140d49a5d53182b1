/*
 * A plain Serializable record of one installed application: names, icon, install time, APK path, a
 * state code and version fields. Each field has a getter and a setter with no checks, and the
 * defaults are Java's (null or 0).
 */
package com.yy.common.safe.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class YYAppInfoBean implements Serializable {

    /**
     * 应用名
     */
    private String appName;
    /**
     * 应用包名
     */
    private String packageName;
    /**
     * APP图标
     */
    private Drawable icon;
    /**
     * 安装时间
     */
    private long installTime;
    /**
     * apk路径
     */
    private String sourceDir;
    /**
     * 状态
     */
    private int state;
    /**
     * 版本code
     */
    private long versionCode;
    /**
     * 版本name
     */
    private String versionName;

    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public int getState() {
        return state;
    }

    /**
     * versionCode is a long, so values above Integer.MAX_VALUE are kept unchanged.
     */
    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * Stored exactly as given; no unit conversion or validation happens here.
     */
    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    /**
     * No range is enforced, so any int is stored as passed.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * The text includes appName, packageName, icon, installTime, state and versionCode only.
     * sourceDir and versionName are left out, and icon prints through the Drawable's own toString.
     */
    @Override
    public String toString() {
        return "UserAppInfoBean{" +
                "appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", icon=" + icon +
                ", installTime=" + installTime +
                ", state=" + state +
                ", versionCode=" + versionCode +
                '}';
    }
}
