package com.zalsarel.lxyzs.data.model

/**
 * 获取实例ID接口响应
 */
data class LobsterInstanceResponse(
    val instanceId: String,
    val timeStamp: Long
)
