package com.zalsarel.deepspeekznai.data.model

/**
 * AI对话消息模型
 */
data class AiChatMessage(
    val id: Long = System.currentTimeMillis(),
    val content: String = "",
    val isFromUser: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
    val state: AiMessageState = AiMessageState.NORMAL,
    // 用于存储思考过程的内容
    val thinkingContent: String = "",
    // 用于存储思考过程是否展开
    var isThinkingExpanded: Boolean = false,
    // 图片URL（用户发送图片消息时使用）
    val imageUrl: String? = null
)
