package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.data.model.SessionCreateResponse
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

/**
 * 创建会话
 */
suspend fun createSessionRequest(): ApiResponse<SessionCreateResponse> =
    getApiService().createSession()
