/*
 * Requests the points center data from the API service returned by getApiService and returns the
 * response unchanged.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.bean.PointCenterBean
import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

class PointsCenterFetch {
    suspend fun fetch(): ApiResponse<PointCenterBean> {
        return getApiService().getPointsCenter()
    }
}
