package com.zalsarel.deepspeekznai.data.model

/**
 * AI对话SSE响应数据模型
 */
data class AiChatSseResponse(
    val appendInfo: String?,
    val respData: String?,
    val respInfo: String?,
    val respStatus: String,
    val timeStamp: Long
)
