/*
 * Performs the visitor login by running visitorLoginData in a child coroutine and suspending until
 * its response arrives.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 游客登录
 */
suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = coroutineScope {

    async {
        visitorLoginData()
    }.await()
}
