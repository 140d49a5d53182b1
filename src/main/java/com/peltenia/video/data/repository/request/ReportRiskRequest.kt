package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

/**
 * 上报风险信号
 * @param type 风险类型
 * @param minute 分钟数
 * @param rickConfigId 风险配置 ID
 * @param rickRuleId 风险规则 ID
 * @return 上报结果
 */
suspend fun reportRiskRequest(
    type: Int,
    minute: Int,
    rickConfigId: Int,
    rickRuleId: Int
): ApiResponse<Any> {
    return getApiService().reportRisk(type, minute, rickConfigId, rickRuleId)
}
