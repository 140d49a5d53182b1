package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *vip卡配置实体类
 */
data class VipCardConfigVO(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("vipBuyType") //购买类型
    val vipBuyType: Int?,
    @SerializedName("vipCardActualPrice")  //实际价格
    val vipCardActualPrice: Double,
    @SerializedName("vipCardBuyLimit")
    val vipCardBuyLimit: Int?,
    @SerializedName("vipCardCornerText")
    val vipCardCornerText: String?,
    @SerializedName("vipCardDisplayText")
    val vipCardDisplayText: String?,
    @SerializedName("vipCardOriginalPrice")   //原价
    val vipCardOriginalPrice: Double?,
    @SerializedName("vipDuration")   //有效期
    val vipDuration: Long?,
    @SerializedName("vipLaterSubscribeAdvancedDeductDuration")   //提前抵扣时长
    val vipLaterSubscribeAdvancedDeductDuration: Long?,
    @SerializedName("vipPaymentMethod")    //支付方式
    val vipPaymentMethod: MutableList<Int>,
    @SerializedName("vipPrivilegesTemplateID")
    val vipPrivilegesTemplateID: Long?,
    @SerializedName("vipPrivilegesTemplateVO")  //权益
    val vipPrivilegesTemplateVO: VipPrivilegesTemplateVO?,
    @SerializedName("vipProductID") //商品ID
    val vipProductID: String?,
    @SerializedName("vipRenewDuration") //续订时长
    val vipRenewDuration: Int?,
    @SerializedName("vipRenewUnit")
    val vipRenewUnit: Int?,   //续订时间单位
    @SerializedName("vipStyle")   //样式
    val vipStyle: Int,
    @SerializedName("vipSubscriptionAmount")    //订阅金额
    val vipSubscriptionAmount: Double?,
    @SerializedName("vipType") //会员类型
    val vipType: Int?,
    @SerializedName("vipUnitTime")   //时间单位
    val vipUnitTime: Int?

) : Serializable
