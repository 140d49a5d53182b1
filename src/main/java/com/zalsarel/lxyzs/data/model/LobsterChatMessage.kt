package com.zalsarel.lxyzs.data.model

/**
 * 聊天消息模型
 */
data class LobsterChatMessage(
    val id: Long = System.currentTimeMillis(),
    val content: String = "",
    val isFromUser: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
    val state: LobsterMessageState = LobsterMessageState.NORMAL
)
