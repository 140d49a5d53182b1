package com.elvetor.ad.confusion;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What is remembered about the ad-stack config: whether one is stored, and when it was updated.
 */
public class LocalConfigStore {
    /**
     * This file is apart from SPUtils's "uu_ad_sp", so the two never share keys.
     */
    private static final String SP_NAME = "uu_ad_config_state";

    private static SharedPreferences sp(Context context) {
        // The application context keeps the result the same whichever context, e.g. a short-lived
        // activity, is passed.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void markConfigUpdated(Context context) {
        // This is the local clock at the update, distinct from "last_config_time", which holds the
        // server's value.
        sp(context).edit().putLong("update_time", System.currentTimeMillis()).apply();
    }

    public static void setHasAdConfig(Context context, boolean hasAdConfig) {
        // apply() writes in the background; a read right after still sees the new value from
        // memory.
        sp(context).edit().putBoolean("has_ad_config", hasAdConfig).apply();
    }

    public static void setLastConfigTime(Context context, long lastConfigTime) {
        sp(context).edit().putLong("last_config_time", lastConfigTime).apply();
    }

    public static boolean hasCachedConfig(Context context) {
        // False until setHasAdConfig(true) has run.
        return sp(context).getBoolean("has_ad_config", false);
    }

    /** The server's lastConfigTime of the stored config, sent back so the server can answer "no change". */
    public static long getLastUpdateTime(Context context) {
        // 0 when no config time was ever stored.
        return sp(context).getLong("last_config_time", 0L);
    }
}
