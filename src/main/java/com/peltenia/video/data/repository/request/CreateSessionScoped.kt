/*
 * Runs createSessionRequest in a child coroutine of the receiver scope and suspends until the
 * session-creation response arrives.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.data.model.SessionCreateResponse
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 创建会话（协程作用域包装）
 */
suspend fun CoroutineScope.createSessionScoped(): ApiResponse<SessionCreateResponse> =
    async {
        // Any exception this request throws is rethrown to the caller by await.
        createSessionRequest()
    }.await()
