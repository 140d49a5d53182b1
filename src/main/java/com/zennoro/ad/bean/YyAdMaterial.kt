package com.zennoro.ad.bean

import java.io.Serializable

/**
 * Serializable lets the material travel in an Intent or Bundle. Every field is nullable with a
 * default, so a partial payload still builds an object. countdownCloseDuration defaults to 5
 * rather than 0. triggerRange is an Array, and data class equals and hashCode compare arrays by
 * reference, so two materials with equal ranges are not equal.
 */
data class YyAdMaterial(
    var id: Long? = 0,  // 广告标识
    var adType: Int? = 0,  // 广告类型
    var adStyle: Int? = 0,  // 广告样式
    var fullScreen: Int? = 0,  // 是否全面屏
    var imageUrl:String? = null, // 图片资源地址
    var appName: String? = null, // 应用名
    var title: String? = null,  // 标题
    var subtitle: String? = null,  // 副标题

    var buttonText: String? = null,  // 按钮文本
    var buttonTextColor: String? = null,  // 按钮文本颜色
    var buttonBackgroundColor: String? = null,  // 按钮背景颜色
    var buttonFrameColor: String? = null,  // 按钮框颜色
    var buttonDynamic: Int? = 0,  // 是否动效按钮
    var buttonGestureGuide: Int? = 0,  // 是否手势引导

    var landingType: Int? = 0,  // 点击落地方式
    var landingUrl: String? = null,  // 点击落地地址
    var name: String? = null,

    var triggerRange: Array<Int>? = null,   // 触发范围
    var delayDisplayClose: Long? = 0,   // 延迟显示关闭
    var countdownCloseDuration: Int? = 5,   // 倒计时关闭时长

    // 介绍类广告资料
    var apkUrl: String? = null,   // 安装包URL
    var appIconUrl: String? = null,   // 应用图标URL
    var packageName: String? = null,
    var apkSize: Long? = 0,
    var developerMainBody: String? = null,  // 开发者主体
    var privacyPolicy: String? = null,   // 隐私协议
    var registration: String? = null,   // 备案号
    var recommendWords: String? = null,   // 推荐语
    var recommendScore: Float? = 0.0f,  // 推荐分数
    var versionName:String? = null

): Serializable
