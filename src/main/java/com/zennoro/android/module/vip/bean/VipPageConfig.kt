package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 会员页面配置
 */
data class VipPageConfig(
    @SerializedName("headImgUrl") val headImgUrl: String?, // 页面头部图片URL
    @SerializedName("privilegesImgUrl") val privilegesImgUrl: String?, // 权益图片URL
    @SerializedName("popWindow") val popWindow: Int?, // 是否弹窗
    @SerializedName("popWindowStyleId") val popWindowStyleId: Int?, // 弹窗样式ID
    @SerializedName("checkAgreement") val checkAgreement: Int?, // 是否勾选协议
    @SerializedName("displayVipAgreement") val displayVipAgreement: Int?, // 是否显示会员协议
    @SerializedName("vipAgreementH5Config") val vipAgreementH5Config: String?, // 会员协议H5配置
    @SerializedName("needDisplayVipRenewalAgreement") val needDisplayVipRenewalAgreement: Int?, // 是否显示自动续费协议
    @SerializedName("vipRenewalAgreementH5Config") val vipRenewalAgreementH5Config: String?, // 自动续费协议H5配置
    @SerializedName("vipStyleId") val vipStyleId: Int? // 会员样式ID
) : Serializable
