/*
 * Sends a login code to the API service as an async child of the receiver scope and returns its
 * awaited response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loginBlock(code: String): ApiResponse<UserLoginInfo> =
	async { getApiService().login(code) }.await()
