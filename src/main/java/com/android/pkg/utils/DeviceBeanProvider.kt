/*
 * Builds the device section of a bid request from Build fields, the SIM operator, the network
 * type, a device id and a stored OAID. The user agent and device id are kept in object fields
 * across calls, so they are read at most once. Each lookup that throws falls back to a default
 * instead of failing the whole build.
 */
package com.android.pkg.utils

import android.os.Build
import com.android.pkg.bean.BidRequestBean
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils

/**
 * 全局设备信息提供器
 * 
 * 功能说明：
 * 1. 提供统一的设备信息获取接口
 * 2. 自动缓存User-Agent，避免重复获取
 * 
 * 使用方法：
 * ```kotlin
 * val deviceBean = DeviceBeanProvider.createDeviceBean()
 * ```
 */
object DeviceBeanProvider {

    private var userAgent: String? = null
    private var cachedDeviceId: String? = null
    private var deviceIdRequested = false

    /**
     * 创建设备信息对象
     * 
     * 该方法会返回包含设备信息的DeviceBean对象，
     * 包括运营商、网络类型、User-Agent等信息。
     * 
     * @return 包含设备信息的DeviceBean对象
     */
    @JvmStatic
    fun createDeviceBean(): BidRequestBean.DeviceBean {
        // Cached once non-null; if the property is absent, null remains and the read is retried on
        // the next call.
        if (userAgent == null) {
            try {
                userAgent = System.getProperty("http.agent")
            } catch (e: Exception) {
                // ignore
            }
        }
        
        // 获取运营商类型
        var carrier = 0
        try {
            // Three operator names map to codes 1 to 3; any other name, or an exception, leaves 0.
            carrier = when (PhoneUtils.getSimOperatorByMnc()) {
                "中国移动" -> 1
                "中国联通" -> 2
                "中国电信" -> 3
                else -> 0
            }
        } catch (e: Exception) {
            // ignore
        }
        
        // 获取网络类型
        var connectionType = 0
        try {
            // Ethernet is -1 and Wi-Fi is 1, while 2G through 5G keep their generation number;
            // unknown or no network gives 0.
            connectionType = when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_ETHERNET -> -1
                NetworkUtils.NetworkType.NETWORK_WIFI -> 1
                NetworkUtils.NetworkType.NETWORK_4G -> 4
                NetworkUtils.NetworkType.NETWORK_3G -> 3
                NetworkUtils.NetworkType.NETWORK_2G -> 2
                NetworkUtils.NetworkType.NETWORK_5G -> 5
                else -> 0
            }
        } catch (e: Exception) {
            connectionType = 0
        }

        // The OAID is read from SPUtils storage under "_OAID_", or an empty string if absent.
        return BidRequestBean.DeviceBean(
            ua = userAgent,
            make = Build.BRAND,
            model = Build.MODEL,
            mobileModel = Build.MODEL,
            osv = Build.VERSION.RELEASE,
            carrier = carrier,
            connectionType = connectionType,
            did = getCachedDeviceId(),
            oaId = SPUtils.getInstance().getString("_OAID_", "")
        )
    }

    @JvmStatic
    private fun getCachedDeviceId(): String? {
        if (cachedDeviceId != null) {
            return cachedDeviceId
        }

        // 如果已经请求过，直接返回空字符串，避免重复请求
        if (deviceIdRequested) {
            return ""
        }

        try {
            // The flag is set before the lookup, so it runs at most once per process. If it throws
            // or returns null, the first call returns null and later calls get an empty string.
            deviceIdRequested = true
            cachedDeviceId = PhoneUtils.getDeviceId()
        } catch (e: Throwable) {
            // ignore
        }
        return cachedDeviceId
    }
}
