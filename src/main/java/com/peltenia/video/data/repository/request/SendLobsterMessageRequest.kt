package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

/**
 * 发送龙虾消息（网络请求）
 * @param instanceId 实例 ID
 * @param text 消息内容
 */
suspend fun sendLobsterMessageRequest(
    instanceId: String,
    text: String
): ApiResponse<Boolean> {
    return getApiService().sendLobsterMessage(instanceId, text)
}
