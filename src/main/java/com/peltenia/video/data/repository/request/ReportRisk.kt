package com.peltenia.video.data.repository.request

import com.peltenia.video.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上报风险（在 IO 线程发起网络请求）
 * @param type 风险类型
 * @param minute 分钟数
 * @param rickConfigId 风险配置 ID
 * @param rickRuleId 风险规则 ID
 */
suspend fun reportRisk(
    type: Int,
    minute: Int,
    rickConfigId: Int,
    rickRuleId: Int
): ApiResponse<Any> {
    return withContext(Dispatchers.IO) {
        reportRiskRequest(type, minute, rickConfigId, rickRuleId)
    }
}
