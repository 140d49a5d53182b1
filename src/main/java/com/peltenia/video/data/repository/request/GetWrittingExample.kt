/*
 * Requests a writing example from the API service and suspends until the ApiResponse arrives.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.bean.WrittingExampleBean
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The child is awaited right away, so it adds no concurrency and only inherits the receiver
 * scope's context.
 */
suspend fun CoroutineScope.getWExample(): ApiResponse<WrittingExampleBean> =
async { getApiService().getWrittingExample() }.await()
