/*
 * Reports a task and its cash reward, returning the UserCashInfo response from reportTaskRequest.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.home.play.entity.UserCashInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 任务上报（网络请求）
 * @param taskId 任务ID
 * @param cashReward 上报金额
 */
suspend fun reportTask(
    taskId: Int,
    cashReward: Double
): ApiResponse<UserCashInfo> = coroutineScope {
    // The request runs in the caller's context, and any exception it throws propagates through
    // await.
    async {
        reportTaskRequest(taskId, cashReward)
    }.await()
}
