/*
 * Sends text to an instance through sendLobsterMessageRequest, awaited at once in a child
 * coroutine, so any failure reaches the caller.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun sendLobsterMessage(instanceId: String, text: String): ApiResponse<Boolean> {
    return coroutineScope {
        async { sendLobsterMessageRequest(instanceId, text) }.await()
    }
}
