/*
 * Values the host supplies for the reporter's requests. productId, oaid, androidId, channel,
 * juliangSdk and extraParams must be implemented. isEnabled defaults to true and every other
 * property to an empty string.
 */
package com.zennoro.yoyoreport.util

interface TrackingParams {

    val productId: Int

    val oaid: String

    val androidId: String

    val channel: String

    val juliangSdk: Int

    /**
     * YReporter.isUserAgreedOf also requires this, so returning false stops uploads.
     */
    val isEnabled: Boolean
        get() = true

    val extraParams: Map<String, Any>

    val imei: String
        get() = ""

    val riskLevel: String
        get() = ""

    val background: String
        get() = ""

    val attributeSource: String
        get() = ""

    val factoryOsVersion: String
        get() = ""

    val networkType: String
        get() = ""

    val simCard: String
        get() = ""

    val modeType: String
        get() = ""

    val safeSdkVersion: String
        get() = ""

    val appName: String
        get() = ""

    val permStorage: String
        get() = ""

    val permLocate: String
        get() = ""

    val configType: String
        get() = ""
}
