package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 *  描述　：用户追踪信息（UserTraceUtils 缓存，UserTraceStore 存取）
 */
data class UserTraceBean(
    var traceIds: List<String>?,
    var markTexts: List<String>?,
    var userId: Int?
) : Serializable
