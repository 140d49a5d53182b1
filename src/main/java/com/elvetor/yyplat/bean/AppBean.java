/*
 * Holds an ad app's name, package, deeplink and fallback as plain fields with setters that store
 * what they are given. No field is checked or defaulted, so each reads null until it is set.
 */
package com.elvetor.yyplat.bean;

/**
 * App of a yy_plat download/deeplink ad.
 */
public class AppBean {

    private String appname;
    private String packageName;
    private String deeplinkUrl;
    /**
     * A nested object: test getFallback() for null before reading its type or url.
     */
    private Fallback fallback;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public Fallback getFallback() {
        return fallback;
    }

    public void setFallback(Fallback fallback) {
        this.fallback = fallback;
    }
}
