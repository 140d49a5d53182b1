/*
 * Holds one VIP card's settings as read by Gson from JSON, whose keys match the property names.
 * The settings cover display and corner texts, pricing, purchase limit, renewal and subscription
 * settings, accepted payment methods and an optional nested privileges template.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only id, vipStyle and vipPaymentMethod have non-null types; every other property is nullable, so
 * absent prices, durations, texts or the template must be handled. As a data class, equality
 * compares all nineteen properties, including the payment-method list element by element.
 */
data class VipCardConfig(
    @SerializedName("id") val id: Long,
    @SerializedName("vipStyle") val vipStyle: Int,
    @SerializedName("vipUnitTime") val vipUnitTime: Int?,
    @SerializedName("vipDuration") val vipDuration: Long?,
    @SerializedName("vipPrivilegesTemplateId") val vipPrivilegesTemplateId: Long?,
    @SerializedName("vipCardDisplayText") val vipCardDisplayText: String?,
    @SerializedName("vipCardCornerText") val vipCardCornerText: String?,
    @SerializedName("vipCardBuyLimit") val vipCardBuyLimit: Int?,
    @SerializedName("vipPaymentMethod") val vipPaymentMethod: List<Int>,
    @SerializedName("vipBuyType") val vipBuyType: Int?,
    @SerializedName("vipSubscriptionAmount") val vipSubscriptionAmount: Double?,
    @SerializedName("vipRenewUnit") val vipRenewUnit: Int?,
    @SerializedName("vipRenewDuration") val vipRenewDuration: Int?,
    @SerializedName("vipLaterSubscribeAdvancedDeductDuration") val vipLaterSubscribeAdvancedDeductDuration: Long?,
    @SerializedName("vipCardOriginalPrice") val vipCardOriginalPrice: Double?,
    @SerializedName("vipCardActualPrice") val vipCardActualPrice: Double?,
    @SerializedName("vipProductID") val vipProductID: String?,
    @SerializedName("vipType") val vipType: Int?,
    @SerializedName("vipPrivilegesTemplateVO") val vipPrivilegesTemplateVO: VipPrivilegesTemplateVO?
) : Serializable
