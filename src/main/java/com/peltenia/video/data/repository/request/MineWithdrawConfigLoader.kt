/*
 * Loads the withdrawal configuration by running MineWithdrawConfigFetch as a child coroutine of
 * the caller's scope.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.MineWithdrawBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MineWithdrawConfigLoader {
    /**
     * As a member extension, it can only be called where a loader is the receiver, for example
     * with(loader) { scope.load() }.
     */
    suspend fun CoroutineScope.load(): ApiResponse<MineWithdrawBean> {
        return async { MineWithdrawConfigFetch().fetch() }.await()
    }
}
