/*
 * Hands out Retrofit service proxies for any host, sharing one OkHttpClient with 10-second connect
 * and read timeouts and caching one Retrofit per base URL; services use Gson for bodies and RxJava
 * 2 types for calls.
 */
package com.elvetor.ad.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the ad stack, one client per host.
 */
public class ApiClientFactory {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ApiClientFactory instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static ApiClientFactory getInstance() {
        if (instance == null) {
            synchronized (ApiClientFactory.class) {
                if (instance == null) {
                    instance = new ApiClientFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized because the HashMap cache is not thread-safe.
     */
    public synchronized <T> T createApi(String host, Class<T> service) {
        // Retrofit needs a base URL ending in "/"; normalising first also makes a host with and
        // without the slash share one cache entry.
        String baseUrl = host.endsWith("/") ? host : host + "/";
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        // A new service proxy is built on each call; only the Retrofit is cached.
        return retrofit.create(service);
    }
}
