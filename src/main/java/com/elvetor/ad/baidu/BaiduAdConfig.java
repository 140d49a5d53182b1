package com.elvetor.ad.baidu;

/**
 * The Baidu app id, kept when the Baidu SDK is initialised.
 */
public class BaiduAdConfig {
    /**
     * Null until the Baidu SDK init stores the app id.
     */
    public static String appId;
}
