/*
 * Suspending call that reports a task by id with its cash reward through httpRequestCoroutine,
 * returning the user's cash info response unchanged.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.home.play.entity.UserCashInfo
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun reportTaskRequest(taskId: Int, cashReward: Double): BaseResponse<UserCashInfo> {
    return httpRequestCoroutine.reportTask(taskId, cashReward)
}
