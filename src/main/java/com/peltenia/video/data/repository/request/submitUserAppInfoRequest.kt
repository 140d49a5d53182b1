/*
 * Forwards the app-info string straight to the API service's submitUserAppInfo call and returns
 * its response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

suspend fun submitUserAppInfoRequest(appInfo: String): ApiResponse<Any?> =
    getApiService().submitUserAppInfo(appInfo)
