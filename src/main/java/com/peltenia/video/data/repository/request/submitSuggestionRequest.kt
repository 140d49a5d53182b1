/*
 * Passes a suggestion's four fields to the API service and returns its response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.SubmitSuggestionBean

suspend fun submitSuggestionRequest(bean: SubmitSuggestionBean): ApiResponse<Any?> =
    getApiService().submitSuggestion(
        bean.experienceEvaluation,
        bean.problemType,
        bean.problemDescription,
        bean.contact
    )
