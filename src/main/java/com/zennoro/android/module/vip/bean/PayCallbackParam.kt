/*
 * Plain purchased-goods and payment-method values, not Serializable and without Gson mapping.
 */
package com.zennoro.android.module.vip.bean

data class PayCallbackParam(
    val goodsId:String,
    val goodsName:String,
    val goodsPrice:Double,
    val payMethod:Int,//	payment method code
)
