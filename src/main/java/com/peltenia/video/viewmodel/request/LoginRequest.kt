/*
 * Suspending wrapper that passes the code to the login endpoint and returns its BaseResponse
 * unchanged.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun loginRequest(code: String): BaseResponse<UserLoginInfo> = httpRequestCoroutine.login(code)
