/*
 * Loads question examples by running QuestionExampleFetch, built with the same params, as a child
 * coroutine of the receiver scope.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.data.model.QuestionExampleResponse
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class QuestionExampleLoader(private val params: Map<String, String>) {
    suspend fun CoroutineScope.load(): ApiResponse<QuestionExampleResponse> {
        // A new fetch object is built on each load, so later loads use the same stored map.
        return async { QuestionExampleFetch(params).fetch() }.await()
    }
}
