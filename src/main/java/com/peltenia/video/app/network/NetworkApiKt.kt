package com.peltenia.video.app.network

import provider.DeviceIdProvider

/**
 * 获取 ApiService（单例懒加载）
 * 确保全局只有一个 ApiService 实例，统一管理所有请求。
 * 支持同步锁，线程安全。
 * 第一次访问时初始化，之后所有访问都返回同一个实例
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        ApiService::class.java,
        DeviceIdProvider.baseUrl()
    )
}

/** The same instance in the function form that the request helpers call (its JVM name differs from the val's getter). */
@JvmName("apiServiceFunction")
fun getApiService(): ApiService = apiService
