/*
 * Requests a visitor login from the API service and returns its response unchanged.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo

suspend fun visitorLoginData(): ApiResponse<UserLoginInfo> =
    getApiService().visitorLogin()
