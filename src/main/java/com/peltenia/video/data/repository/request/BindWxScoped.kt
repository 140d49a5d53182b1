package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Suspend function for bind wechat with coroutine scope
 * Uses async/await pattern
 */
suspend fun CoroutineScope.bindWxScoped(code: String): ApiResponse<UserLoginInfo> =
    async {
        bindWxData(code)
    }.await()
