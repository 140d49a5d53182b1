/*
 * Requests one page of writing history by page number and size, starting the API call in the
 * receiver scope and awaiting it at once.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.bean.WrittingHistoryBean
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getWHistoryBlock(pageNo: Int, pageSize: Int): ApiResponse<WrittingHistoryBean> =
	async { getApiService().getWrittingHistory(pageNo, pageSize) }.await()
