/*
 * Supplies the VIP module's network setup through a lazily created singleton. It adds a disk
 * cache, timeouts and request interceptors to each client, and Gson conversion to each Retrofit
 * builder. In debug mode, encryption is left out and body logging is turned on.
 */
package com.zennoro.android.module.vip.network

import app.net.interceptor.AuthHeaderInterceptor
import app.net.interceptor.EncryptionInterceptor
import app.net.interceptor.ProductParamInterceptor
import com.zennoro.android.module.vip.YoyoVipSDK
import com.peltenia.video.app.network.GsonFactory
import app.network.DebugConfig
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi2() {

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first callers receive the same instance.
         */
        private val lazyInstance: Lazy<NetworkApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }

        fun getInstance(): NetworkApi {
            return lazyInstance.value
        }
    }

    override fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val isDebug = YoyoVipSDK.isDebug
        // The cache holds 10 MiB (10 * 1024 * 1024 = 10,485,760 bytes). YoyoVipSDK's context must
        // be ready before the first service is created.
        builder.cache(Cache(File(YoyoVipSDK.getContext().cacheDir, "yoyo_vip_cache"), (10 * 1024 * 1024).toLong()))
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.addInterceptor(AuthHeaderInterceptor())
        builder.addInterceptor(ProductParamInterceptor())
        // Outside debug mode, requests also pass through EncryptionInterceptor.
        if (!isDebug) {
            builder.addInterceptor(EncryptionInterceptor())
        }
        // Logging is added last, so it records requests after the earlier interceptors have
        // changed them. DebugConfig can also turn it on outside debug mode.
        if (isDebug || DebugConfig.isLogEnabled()) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logging)
        }
        return builder
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.gson()))
        return builder
    }
}
