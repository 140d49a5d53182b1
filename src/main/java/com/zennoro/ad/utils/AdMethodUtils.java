package com.zennoro.ad.utils;

/**
 * Request-string helpers of the ad module.
 */
public class AdMethodUtils {

    /** One "&key=value" pair to append to a parameter string. */
    public static String createLinkString(String key, String value) {
        // Key and value go in as given, without encoding. A null becomes "null".
        return "&" + key + "=" + value;
    }
}
