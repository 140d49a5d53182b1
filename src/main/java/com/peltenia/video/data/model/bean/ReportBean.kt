package com.peltenia.video.data.model.bean

/**
 *  @Desc    上报事件
 */

data class ReportBean(
    val reportEvent: String? = "",
    val reports: Map<String, String?>?
)
