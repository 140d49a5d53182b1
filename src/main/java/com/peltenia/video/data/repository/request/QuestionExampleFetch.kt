/*
 * Sends the caller's string map to the question example endpoint and returns its wrapped response
 * unchanged.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.data.model.QuestionExampleResponse
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

/**
 * The map is stored as given and used on every fetch call.
 */
class QuestionExampleFetch(private val params: Map<String, String>) {
    suspend fun fetch(): ApiResponse<QuestionExampleResponse> {
        return getApiService().getQuestionExample(params)
    }
}
