/*
 * Wraps two point-center requests on httpRequestCoroutine and keeps no state. One is a suspend
 * call that boils the response down to its num value. The other runs through the base view model's
 * request helper and hands the bean to the caller's callbacks.
 */
package com.zalsarel.deepspeekznai.model

import com.zalsarel.deepspeekznai.bean.PointCenterBean
import com.vallaria.common.utils.YLog
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class PointCenterModel : BaseViewModel() {
    companion object {
    }

    /**
     * Returns null both when the response is not successful and when the call throws, so a caller
     * cannot tell a failure from a missing respData or num.
     */
    suspend fun fetchClawPointsCenter(): Int? {
        return try {
            val result = httpRequestCoroutine.getClawPointsCenter()
            if (result.isSuccess) {
                result.respData?.num
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getPointsCenter(success: ((PointCenterBean) -> Unit)?, failed: (() -> Unit)?) {
        // The try only covers starting the request; failures of the request itself reach the error
        // lambda, which calls failed when it is given.
        try {
            request(
                block = { httpRequestCoroutine.getPointsCenter() },
                success = {
                    YLog.i("FreeViewModel", "getPointsCenter success $it")
                    success?.invoke(it)
                },
                error = {
                    YLog.i("FreeViewModel", "getPointsCenter failed ${it.message}")
                    failed?.invoke()
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
