/*
 * Carries the options for opening an ad's click target: the URL, how to launch it (browser, new
 * task, hidden title) and whether and how to report the click event. Callers build one with a
 * Context and fill it through setters before passing it on; only setHideTitle and setNeedReport
 * return the object for chaining.
 */
package com.zennoro.ad.bean;

import android.content.Context;

import java.util.HashMap;

public final class YyhlAdOpenParams {
    /**
     * 点击类型
     */
    private int clickType;

    /**
     * The only field fixed at construction. The reference is kept exactly as passed, so an
     * Activity given here stays referenced for as long as this object is.
     */
    private final Context context;

    /**
     * 事件标签
     */
    private String eventTag;

    private String finishDeepLink;

    /**
     * 是否隐藏标题栏
     */
    private boolean isHideTitle;

    /**
     * 事件是否需要上报
     */
    private boolean isNeedReport;

    /**
     * 是否以新任务栈的方式启动页面
     */
    private boolean isOpenInNewTask;

    /**
     * 是否使用浏览器打开网页
     */
    private boolean isOpenWebByBrowser;

    /**
     * 事件上报名称
     */
    private String reportName;

    /**
     * 事件上报参数
     */
    private HashMap<String, String> reportParams;

    /**
     * 跳转的URL地址
     */
    private String url;

    public YyhlAdOpenParams(Context context) {
        this.context = context;
    }

    /**
     * Stays 0 until setClickType is called; the boolean options likewise default to false and the
     * strings and map to null.
     */
    public final int getClickType() {
        return this.clickType;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getEventTag() {
        return this.eventTag;
    }

    public final String getFinishDeepLink() {
        return this.finishDeepLink;
    }

    public final String getReportName() {
        return this.reportName;
    }

    /**
     * Returns the stored map itself, so a caller's changes to it are seen by every other holder of
     * this object. It is null until setReportParams is called.
     */
    public final HashMap<String, String> getReportParams() {
        return this.reportParams;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isHideTitle() {
        return this.isHideTitle;
    }

    public final boolean isNeedReport() {
        return this.isNeedReport;
    }

    public final boolean isOpenInNewTask() {
        return this.isOpenInNewTask;
    }

    public final boolean isOpenWebByBrowser() {
        return this.isOpenWebByBrowser;
    }

    public final void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public final void setEventTag(String str) {
        this.eventTag = str;
    }

    public final void setFinishDeepLink(String str) {
        this.finishDeepLink = str;
    }

    /**
     * Returns this, as only setNeedReport also does, so the two can be chained.
     */
    public final YyhlAdOpenParams setHideTitle(boolean isHideTitle) {
        this.isHideTitle = isHideTitle;
        return this;
    }

    public final YyhlAdOpenParams setNeedReport(boolean isNeedReport) {
        this.isNeedReport = isNeedReport;
        return this;
    }

    public final void setOpenInNewTask(boolean isOpenInNewTask) {
        this.isOpenInNewTask = isOpenInNewTask;
    }

    public final void setOpenWebByBrowser(boolean isOpenWebByBrowser) {
        this.isOpenWebByBrowser = isOpenWebByBrowser;
    }

    public final void setReportName(String str) {
        this.reportName = str;
    }

    public final void setReportParams(HashMap<String, String> hashMap) {
        this.reportParams = hashMap;
    }

    public final void setUrl(String str) {
        this.url = str;
    }
}
