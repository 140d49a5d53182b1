package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo

/**
 * Suspend function for bind wechat request
 */
suspend fun bindWxData(code: String): ApiResponse<UserLoginInfo> =
    getApiService().bindWx(code)
