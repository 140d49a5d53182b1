/*
 * Fetches common config directly from the API service and returns its result.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService

suspend fun requestCommonConfig() = getApiService().getCommonConfig()
