/*
 * Loads the lobster instance response by running LobsterInstanceFetch as a child coroutine of the
 * caller's scope.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.lxyzs.data.model.LobsterInstanceResponse
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LobsterInstanceLoader {
    suspend fun CoroutineScope.load(): ApiResponse<LobsterInstanceResponse> {
        // The immediate await makes this sequential, and await rethrows any failure from the
        // fetch.
        return async { LobsterInstanceFetch().fetch() }.await()
    }
}
