/*
 * Loads the withdrawal help configuration list from the API service, running the call on the IO
 * dispatcher while the caller suspends until it returns.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.WithdrawHelpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getWithdrawHelpConfigBlock(): ApiResponse<List<WithdrawHelpConfig>> = withContext(Dispatchers.IO) {
	getApiService().getWithdrawHelpConfig()
}
