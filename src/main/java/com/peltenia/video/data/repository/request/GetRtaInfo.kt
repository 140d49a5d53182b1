/*
 * Loads RTA info from the API service on a background dispatcher and returns the ApiResponse to
 * the caller.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.RtaBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getRtaInfo(): ApiResponse<RtaBean> {
  // Only the request runs on Dispatchers.Default, and the caller resumes in its own context
  // afterward.
  return withContext(Dispatchers.Default) {
    getApiService().getRtaInfo()
  }
}
