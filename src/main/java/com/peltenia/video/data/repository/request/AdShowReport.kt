/*
 * Sends an ad-show report through httpRequestCoroutine and returns the wrapped server response to
 * the suspended caller.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.AdReportBean
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function for ad show report
 */
suspend fun adShowReport(adReportBean: AdReportBean): ApiResponse<AdReportResponse> =
    withContext(Dispatchers.Default) {
        // Because this runs inside withContext, the caller stays suspended until the call on the
        // Default dispatcher finishes, and gets its result unchanged.
        httpRequestCoroutine.adShowReport(adReportBean)
    }
