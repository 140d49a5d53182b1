package com.vallaria.android.finalhttp

/**
 * @description : 获取共有参数的回调
 */
interface ParamCallback {

    /**
     * 产品类型
     */
    fun getProductType(): String

    /**
     * 产品渠道
     */
    fun getChannelType(): String

    /**
     * 设备IMEI
     */
    fun getIMEI(): String

    /**
     * 设备OAID
     */
    fun getOAID(): String

    /**
     * 同盾appName参数
     */
    fun getTdAppName(): String

    /**
     * 用户的Token
     */
    fun getToken(): String

    /**
     * 用户ID
     */
    fun getUid(): String

    /**
     * Every getter is called while building a request, so it must return quickly and must not
     * return null.
     */
    fun getAndroidId(): String

    /**
     * 是否是登录状态
     */
    fun isLogin(): Boolean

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
    fun isXiaobai1Mode(): Boolean

    /**
     * 用户同意隐私协议
     */
    fun getIsUserAgree(): Boolean

    /**
     * blackBox(设备验证信息)
     */
    fun getBlackBox(): String

    /**
     * 获取当前时间
     */
    fun getCurrentTime(): Long

}
