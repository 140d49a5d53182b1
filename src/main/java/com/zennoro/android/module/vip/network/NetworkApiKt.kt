@file:JvmName("NetworkApiKt")

package com.zennoro.android.module.vip.network

import com.zennoro.android.module.vip.YoyoVipSDK
import kotlin.LazyThreadSafetyMode

/**
 * Built once on first access, so the debug flag read then fixes the base URL for the process
 * lifetime.
 */
val userInfoApiService: VipApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    val baseUrl = if (YoyoVipSDK.isDebug) "http://test.api.example" else "https://common.api.example"
    NetworkApi.getInstance().createService(VipApiService::class.java, baseUrl)
}
