package app.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small text cache kept in SharedPreferences: each entry is stored with the time it expires.
 */
public class CacheManager {
    private static volatile CacheManager instance;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        // Uses the application context so the singleton never holds an Activity.
        prefs = context.getApplicationContext().getSharedPreferences("app_network_cache", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    /** Stores value under key for saveTimeSeconds seconds. */
    public void put(String key, String value, int saveTimeSeconds) {
        // The expiry is stored as absolute millis under key + "_expire". For example, 60 seconds
        // saved at time T expires at T + 60000. The 1000L keeps the product in long, so it can't
        // overflow int.
        prefs.edit()
                .putString(key, value)
                .putLong(key + "_expire", System.currentTimeMillis() + saveTimeSeconds * 1000L)
                .apply();
    }
}
