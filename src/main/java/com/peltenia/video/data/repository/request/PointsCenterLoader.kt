/*
 * Loads the points center data by running PointsCenterFetch inside the receiver scope and awaiting
 * its result.
 */
package com.peltenia.video.data.repository.request

import com.zalsarel.deepspeekznai.bean.PointCenterBean
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PointsCenterLoader {
    suspend fun CoroutineScope.load(): ApiResponse<PointCenterBean> {
        // A fetch failure is rethrown by await.
        return async { PointsCenterFetch().fetch() }.await()
    }
}
