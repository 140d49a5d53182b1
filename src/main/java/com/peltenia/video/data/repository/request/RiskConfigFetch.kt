/*
 * Requests the risk configuration from the API service returned by getApiService and returns its
 * ApiResponse without change.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.data.model.bean.ApiResponse

class RiskConfigFetch {
    suspend fun fetch(): ApiResponse<RiskConfigBean> {
        return getApiService().getRiskConfig()
    }
}
