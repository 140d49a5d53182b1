package com.zennoro.yoyoreport.bean

/**
 * One event for YoyoRequestUtils.putData: its code and the project (product) it belongs to.
 */
data class DataBean(
    val eventCode: String?,
    val eventProjectId: String?
)
