/*
 * Gson-parsed trade order: uid, trade number, sign, total amount and a nested WxPayAppOrderResult,
 * each nullable so missing JSON keys stay null.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TradePayData(
    @SerializedName("uid")
    val uid: Long?,
    @SerializedName("outTradeNo")
    val outTradeNo: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("totalAmount")
    val totalAmount: Double?,
    @SerializedName("wxPayAppOrderResult")
    val wxPayAppOrderResult: WxPayAppOrderResult?,
):Serializable
