package com.elvetor.yyplat.bean;

/**
 * Landing page of a yy_plat web ad.
 */
public class LandingPageBean {

    /**
     * Stays null until set, so a caller checks it before loading.
     */
    private String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
