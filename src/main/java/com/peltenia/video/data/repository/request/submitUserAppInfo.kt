/*
 * Submits the app-info string by running submitUserAppInfoRequest on the Default dispatcher and
 * returns its response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitUserAppInfo(appInfo: String): ApiResponse<Any?> =
    withContext(Dispatchers.Default) {
        submitUserAppInfoRequest(appInfo)
    }
