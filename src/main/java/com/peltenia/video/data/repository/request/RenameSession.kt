/*
 * Renames a session by awaiting renameSessionBlock inside a child coroutine.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 重命名会话
 * @param sessionId 会话ID
 * @param sessionName 新会话名称
 */
suspend fun renameSession(
    sessionId: String,
    sessionName: String
): ApiResponse<Boolean> = coroutineScope {
    // No dispatcher is given, so the block runs in the caller's context, and await rethrows its
    // failure.
    async {
        renameSessionBlock(sessionId, sessionName)
    }.await()
}
