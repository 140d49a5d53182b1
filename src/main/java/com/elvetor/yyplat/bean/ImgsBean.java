package com.elvetor.yyplat.bean;

/**
 * One image of a yy_plat ad.
 */
public class ImgsBean {

    /**
     * Stays null until set. The class holds nothing besides this address.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
