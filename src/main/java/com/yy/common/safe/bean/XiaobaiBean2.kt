package com.yy.common.safe.bean

/**
 * Both builders are compared by reference in equals, so equal joined text does not make two beans
 * equal.
 */
data class XiaobaiBean2(
    // 是否进入安全模式
    var isSafeMode: Boolean = false,
    // 主端状态    拼接成字符串
    var deviceStatus: StringBuilder = StringBuilder(),
    // 行为场景    拼接成字符串
    var behaviorScene: StringBuilder = StringBuilder(),
)
