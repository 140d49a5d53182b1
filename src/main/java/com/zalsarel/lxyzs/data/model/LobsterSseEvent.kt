package com.zalsarel.lxyzs.data.model

/**
 * SSE 事件模型 - 用于解析服务端返回的流式数据
 */
data class LobsterSseEvent(
    val data: LobsterSseData?,
    val type: String
)
