package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

/**
 * 上报关键行为（网络请求）
 * @param type 事件类型
 * @param value1 事件值1
 * @param value2 事件值2
 * @param value3 事件值3
 * @param lcuid lcuid
 * @param lcuidTime lcuid 时间
 */
suspend fun reportKeyBehaviorRequest(
    type: Int,
    value1: String,
    value2: String,
    value3: String,
    lcuid: String,
    lcuidTime: Long
): ApiResponse<Any> {
    return getApiService().reportKeyBehavior(type, value1, value2, value3, lcuid, lcuidTime)
}
