/*
 * Requests the session list from the API service and suspends until the ApiResponse arrives.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.data.model.SessionInfo
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Async starts in the receiver scope's context, and the immediate await makes this a plain
 * sequential call.
 */
suspend fun CoroutineScope.getSessionList(): ApiResponse<List<SessionInfo>> =
  async { getApiService().getSessionList() }.await()
