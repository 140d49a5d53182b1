/*
 * Passes the task report straight to the API service, with no thread switch or error handling.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.home.play.entity.UserCashInfo

/**
 * 任务上报
 * @param taskId 任务ID
 * @param cashReward 上报金额
 */
suspend fun reportTaskRequest(
    taskId: Int,
    cashReward: Double
): ApiResponse<UserCashInfo> {
    // The cashReward Double is passed on unchanged.
    return getApiService().reportTask(taskId, cashReward)
}
