/*
 * Turns one history log record into chat messages: toAiChatMessages adds a user message built from
 * question and inputImgUrl, then an AI message built from answer and thinkingContent. Either
 * message is skipped when its text is null or empty.
 */
package com.zalsarel.deepspeekznai.data.model

import com.zalsarel.deepspeekznai.util.TimeUtils

/**
 * AI历史日志记录数据模型
 * 对应接口返回的单条聊天记录
 */
data class AiLogItem(
    val question: String?,      // 用户提问
    val thinkingContent: String?,   // 思考过程
    val answer: String?,        // 机器人回答
    val inputImgUrl: String?,   // 输入图片URL
    val outputImgUrl: String?,  // 输出图片URL
    val outputImgUrlOss: String?, // OSS输出图片URL
    val taskType: String?,      // 任务类型
    val createTime: String?     // 创建时间
) {
    /**
     * 将LogItem转换为最多两个AiChatMessage（一个用户消息，一个AI消息）
     */
    fun toAiChatMessages(): List<AiChatMessage> {
        val messages = mutableListOf<AiChatMessage>()
        // Parsed once and shared by both messages; any value not above zero makes each message use
        // the current time instead.
        val parsedTime = TimeUtils.parseTimestamp(createTime)
        
        // 添加用户消息
        if (!question.isNullOrEmpty()) {
            messages.add(
                AiChatMessage(
                    content = question,
                    isFromUser = true,
                    timestamp = if (parsedTime > 0) parsedTime else System.currentTimeMillis(),
                    imageUrl = inputImgUrl
                )
            )
        }
        
        // 添加AI回复消息
        if (!answer.isNullOrEmpty()) {
            // A null thinkingContent becomes an empty string, the model's default.
            messages.add(
                AiChatMessage(
                    content = answer,
                    isFromUser = false,
                    timestamp = if (parsedTime > 0) parsedTime else System.currentTimeMillis(),
                    state = AiMessageState.NORMAL,
                    thinkingContent = thinkingContent ?: ""
                )
            )
        }
        
        // The user message always comes first; the list is empty when both question and answer are
        // blank.
        return messages
    }
}
