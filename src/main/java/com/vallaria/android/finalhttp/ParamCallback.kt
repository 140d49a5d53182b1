/*
 * Supplies the user, device and consent values that FinalHttpManager's fuller initConfig hands to
 * the header and common-parameter interceptors. The members are read through getters, so an
 * implementation can return up-to-date values such as token, isLogin or currentTime each time they
 * are read instead of fixed snapshots.
 */
package com.vallaria.android.finalhttp

/**
 * @description : 获取共有参数的回调
 */
interface ParamCallback {

    /**
     * 产品类型
     */
    val productType: String

    /**
     * 产品渠道
     */
    val channelType: String

    /**
     * 设备IMEI
     */
    val imei: String

    /**
     * 设备OAID
     */
    val oaid: String

    /**
     * 同盾appName参数
     */
    val tdAppName: String

    /**
     * 用户的Token
     */
    val token: String

    /**
     * 用户ID
     */
    val uid: String

    val androidId: String

    /**
     * 是否是登录状态
     */
    val isLogin: Boolean

    /**
     * adb是否开启了USB调试
     */
    fun isAdbEnable(): Boolean

    /**
     * 画像来源
     */
    fun getAttributeSource(): Int

    /**
     * 设备是否插入SIM卡
     */
    fun hasSimCard(): Boolean

    /**
     * 是否是小白1.0模式
     */
    val isXiaobai1Mode: Boolean

    /**
     * 用户同意隐私协议
     */
    val isUserAgree: Boolean

    /**
     * blackBox(设备验证信息)
     */
    val blackBox: String

    /**
     * 获取当前时间
     */
    val currentTime: Long

}
