/*
 * Fetches the risk configuration through RiskConfigFetch and returns its ApiResponse to the
 * suspending caller.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getRiskConfig(): ApiResponse<RiskConfigBean> {
  // No dispatcher is given, so the child runs in the receiver scope's context and is awaited at
  // once.
  return async {
    return@async RiskConfigFetch().fetch()
  }.await()
}
