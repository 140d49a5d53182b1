/*
 * Requests the withdrawal configuration from the API service returned by getApiService and returns
 * its ApiResponse unchanged.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.MineWithdrawBean

class MineWithdrawConfigFetch {
    suspend fun fetch(): ApiResponse<MineWithdrawBean> {
        return getApiService().getMineWithdrawConfig()
    }
}
