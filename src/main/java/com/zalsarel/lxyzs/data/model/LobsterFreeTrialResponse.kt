package com.zalsarel.lxyzs.data.model

/**
 * 获取免费次数接口响应
 */
data class LobsterFreeTrialResponse(
    val alreadyUseCount: Int,
    val freeCount: Int
)
