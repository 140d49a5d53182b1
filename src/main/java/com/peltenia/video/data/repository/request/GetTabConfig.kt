/*
 * Loads the tab configuration from the API service on a background dispatcher and returns its
 * ApiResponse.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.TabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getTabConfig(): ApiResponse<TabConfig> {
  // Exceptions from the request come back out of withContext to the caller.
  return withContext(Dispatchers.Default) {
    getApiService().getTabConfig()
  }
}
