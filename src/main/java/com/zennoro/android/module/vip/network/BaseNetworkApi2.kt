/*
 * Builds Retrofit service proxies. Subclasses customise the OkHttp client and the Retrofit builder
 * through two abstract hooks.
 */
package com.zennoro.android.module.vip.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi2 {
    private fun buildHttpClient(): OkHttpClient {
        val baseBuilder = OkHttpClient.Builder()
        val listBuilder: OkHttpClient.Builder = configureClient(baseBuilder)
        return listBuilder.build()
    }

    /**
     * Each call builds a new OkHttpClient through configureClient, then passes the Retrofit
     * builder through configureRetrofit, so every service gets its own client object.
     */
    fun <T> createService(clazz: Class<T>, baseUrl: String): T {
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(buildHttpClient())
        return configureRetrofit(retrofitBuilder).build().create(clazz)
    }

    /**
     * 配置 Retrofit.Builder.
     *
     * @param builder 可用于为 Retrofit 添加额外信息
     * @return Retrofit.Builder
     */
    abstract fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * 配置 OkHttpClient.Builder.
     *
     * @param builder 可用于为 OkHttpClient 添加额外信息
     * @return OkHttpClient.Builder
     */
    abstract fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
