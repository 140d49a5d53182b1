package com.zalsarel.lxyzs.data.model

/**
 * SSE 事件数据
 */
data class LobsterSseData(
    val createdAt: String?,
    val role: String?,
    val replyToId: String?,
    val id: String?,
    val content: String?
)
