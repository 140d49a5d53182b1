/*
 * String keys for ad event reports: the main-screen interstitial's open and click, and the click
 * and reward of the insert screen.
 */
package com.peltenia.video.utils;

/**
 * Names of the ad events AdHelper reports through ReportManager.
 */
public class ConstantUmEvent {
    public static final String UM_MAIN_INTERSTITIAL_AD_OPEN = "um_main_interstitial_ad_open";
    public static final String UM_MAIN_INTERSTITIAL_AD_CLICK = "um_main_interstitial_ad_click";
    public static final String BUS_AI_INSERT_SCREEN_CLICK = "bus_ai_insert_screen_click";
    public static final String BUS_AI_INSERT_SCREEN_REWARD_BUS = "bus_ai_insert_screen_reward_bus";
}
