package com.elvetor.yyplat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the yy_plat ad source: the ad apps' package list and the cached public IP.
 */
public class SpUtil {

    private static final String NAME = "yy_plat_sp";
    private static final String KEY_AD_APP_LIST = "ad_app_list";
    private static final String KEY_IP = "cached_ip";
    private static final String KEY_IP_EXPIRE = "cached_ip_expire";

    private static SharedPreferences sp;

    public static void init(Context context) {
        get(context);
    }

    /**
     * Caches the preferences on first use through the application context, so the Context passed
     * in later calls is not used.
     */
    private static SharedPreferences get(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /** JSON list of the ad apps' package names. */
    public static String getAdAppList(Context context) {
        return get(context).getString(KEY_AD_APP_LIST, "");
    }

    /** The cached IP while it has not expired, else "". */
    public static String getCachedIp(Context context) {
        SharedPreferences prefs = get(context);
        // A missing expiry reads as 0, so an IP never saved counts as expired. Expiry is now +
        // minutes × 60000 ms, e.g. 30 minutes gives 1,800,000 ms.
        if (System.currentTimeMillis() > prefs.getLong(KEY_IP_EXPIRE, 0L)) {
            return "";
        }
        return prefs.getString(KEY_IP, "");
    }

    /** Keeps the IP for the given number of minutes. */
    public static void saveCachedIp(Context context, String ip, int minutes) {
        get(context).edit()
                .putString(KEY_IP, ip)
                .putLong(KEY_IP_EXPIRE, System.currentTimeMillis() + minutes * 60_000L)
                .apply();
    }
}
