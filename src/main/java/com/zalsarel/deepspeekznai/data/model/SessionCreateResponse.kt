package com.zalsarel.deepspeekznai.data.model

/**
 * 创建会话响应数据类（匹配接口返回格式）
 */
data class SessionCreateResponse(
    val sessionId: String, // 会话标识（与接口字段一致）
    val timeStamp: Long?   // 时间戳
)
