// Stand-in for JessYan's RetrofitUrlManager (not served by Maven Central), written from this app's callers.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

/**
 * Switches a request's base URL by a registered domain name. The app registers no domain, so every
 * request keeps its URL and with() hands the builder back as it is.
 */
public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the builder unchanged in this stub, unlike the library, which adds its URL-switching
     * interceptor to it.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
