package com.zalsarel.lxyzs.data.model

/**
 * 聊天历史消息项（服务端数据结构）
 */
data class LobsterChatHistoryItem(
    val id: String,
    val instanceId: String?,
    val userId: String?,
    val role: String,
    val content: String,
    val urlList: List<String>?,
    val createTime: String?
)
