package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * VIP用户信息实体
 */
data class VipInfoBean(
    @SerializedName
    ("id") val id: Long,
    @SerializedName("belongDate") val belongDate: String?,
    @SerializedName("other") val other: String?,
    @SerializedName("productType") val productType: Int?,  //产品类型
    @SerializedName("status") val status: Int?, //状态

    @SerializedName("vipCardConfigId") val vipCardConfigId: Long?,
    @SerializedName("expireTime") val expireTime: String?,

    @SerializedName("vipCardConfig") val vipCardConfig: VipCardConfig?
) : Serializable
