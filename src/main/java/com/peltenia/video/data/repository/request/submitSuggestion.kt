/*
 * Submits a suggestion by running submitSuggestionRequest on the Default dispatcher, suspending
 * the caller until the response returns.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.SubmitSuggestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitSuggestion(bean: SubmitSuggestionBean): ApiResponse<Any?> =
    withContext(Dispatchers.Default) {
        submitSuggestionRequest(bean)
    }
