package com.elvetor.yyplat.bean;

/**
 * What a yy_plat ad falls back to when its deeplink cannot open: type 0 web page, 1 download, and its address.
 */
public class Fallback {

    /**
     * An unset type reads as 0, which the class comment names the web-page kind.
     */
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
