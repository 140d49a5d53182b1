/*
 * Gson-mapped WeChat Pay app-order fields, each a nullable string matched by its JSON key;
 * Serializable lets the object pass through Java serialization.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WxPayAppOrderResult(
    @SerializedName("nonceStr") val nonceStr: String?, // 随机字符串
    @SerializedName("partnerId") val partnerId: String?,
    @SerializedName("prepayId") val prepayId: String?,
    @SerializedName("timeStamp") val timeStamp: String?,
    @SerializedName("sign") val sign: String?,
    @SerializedName("appId") val appId: String?
) : Serializable
