package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspend function for add ali account with coroutine scope
 * Uses async/await pattern
 */
suspend fun CoroutineScope.addAliAccountScoped(aliUserId: String): ApiResponse<Any> =
    async {
        addAliAccountRequest(aliUserId)
    }.await()
