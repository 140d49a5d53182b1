package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

/**
 * Suspend function for add ali account request
 */
suspend fun addAliAccountRequest(aliUserId: String): ApiResponse<Any> =
    getApiService().addAliAccount(aliUserId)
