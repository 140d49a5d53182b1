package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspend function for bind alipay with coroutine scope
 * Uses async/await pattern
 */
suspend fun CoroutineScope.bindAlipayScoped(code: String): ApiResponse<UserLoginInfo> =
    async {
        bindAlipayData(code)
    }.await()
