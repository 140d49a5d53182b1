/*
 * Stores seven lists of tracking address strings as plain fields with getters and setters. Each
 * setter keeps the list it is given, not a copy, so later changes to that list show through the
 * getter. Every field reads null until set, so code that sends these addresses has to handle null
 * as well as an empty list.
 */
package com.elvetor.yyplat.bean;

import java.util.List;

/**
 * Tracking addresses of a yy_plat ad, one list per event (impression, click, download start/success, install start/success, deeplink opened).
 */
public class ReportTypeBean {

    /**
     * Accessor names repeat the underscored field names, for example getTk_imp.
     */
    private List<String> tk_imp;
    private List<String> tk_clk;
    private List<String> tk_dle_start;
    private List<String> tk_dle_success;
    private List<String> tk_install_start;
    private List<String> tk_install_success;
    /**
     * The only field without the tk_ prefix; its getter and setter follow its name exactly as it
     * stands.
     */
    private List<String> deeplink_nouse_success;

    public List<String> getTk_imp() {
        return tk_imp;
    }

    public void setTk_imp(List<String> tk_imp) {
        this.tk_imp = tk_imp;
    }

    public List<String> getTk_clk() {
        return tk_clk;
    }

    public void setTk_clk(List<String> tk_clk) {
        this.tk_clk = tk_clk;
    }

    public List<String> getTk_dle_start() {
        return tk_dle_start;
    }

    public void setTk_dle_start(List<String> tk_dle_start) {
        this.tk_dle_start = tk_dle_start;
    }

    public List<String> getTk_dle_success() {
        return tk_dle_success;
    }

    public void setTk_dle_success(List<String> tk_dle_success) {
        this.tk_dle_success = tk_dle_success;
    }

    public List<String> getTk_install_start() {
        return tk_install_start;
    }

    public void setTk_install_start(List<String> tk_install_start) {
        this.tk_install_start = tk_install_start;
    }

    public List<String> getTk_install_success() {
        return tk_install_success;
    }

    public void setTk_install_success(List<String> tk_install_success) {
        this.tk_install_success = tk_install_success;
    }

    public List<String> getDeeplink_nouse_success() {
        return deeplink_nouse_success;
    }

    public void setDeeplink_nouse_success(List<String> deeplink_nouse_success) {
        this.deeplink_nouse_success = deeplink_nouse_success;
    }
}
