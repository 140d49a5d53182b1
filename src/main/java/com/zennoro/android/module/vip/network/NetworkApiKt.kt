@file:JvmName("NetworkApiKt")

package com.zennoro.android.module.vip.network

import provider.DeviceIdProvider
import kotlin.LazyThreadSafetyMode

/**
 * Built once on first access, so the server address read then (the one setting behind
 * DeviceIdProvider.baseUrl()) stays for the process lifetime.
 */
val userInfoApiService: VipApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    val baseUrl = DeviceIdProvider.baseUrl()
    NetworkApi.getInstance().createService(VipApiService::class.java, baseUrl)
}
