/*
 * Renames a session by id through the API service, awaiting the async request started in the
 * receiver scope and returning its Boolean result.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.renameSessionBlock(sessionId: String, sessionName: String): ApiResponse<Boolean> {
    return async { getApiService().renameSession(sessionId,sessionName) }.await()
}
