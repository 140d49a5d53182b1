/*
 * Requests the lobster instance data from the API service returned by getApiService and returns
 * its ApiResponse unchanged.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.lxyzs.data.model.LobsterInstanceResponse
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

class LobsterInstanceFetch {
    suspend fun fetch(): ApiResponse<LobsterInstanceResponse> {
        return getApiService().getLobsterInstance()
    }
}
