/*
 * Lazily builds one Retrofit for the safe SDK's router calls, with 15-second connect and read
 * timeouts, Gson conversion and RxJava2 Observable results.
 */
package com.yy.common.safe.retrofit

import okhttp3.OkHttpClient
import provider.DeviceIdProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit of the safe SDK's router requests (RxJava2 + Gson), on the app's server address.
 */
object RetrofitClient {
    @Volatile
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun getRetrofit(): Retrofit {
        // Double-checked locking: once the client is built, the unlocked read returns it cheaply.
        // The second read inside synchronized stops two threads that both saw null from building
        // two clients, and @Volatile makes the stored instance visible to every thread. The base
        // URL is read only on this first build.
        return retrofit ?: synchronized(this) {
            retrofit ?: Retrofit.Builder()
                .baseUrl(DeviceIdProvider.baseUrl())
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .also { retrofit = it }
        }
    }
}
