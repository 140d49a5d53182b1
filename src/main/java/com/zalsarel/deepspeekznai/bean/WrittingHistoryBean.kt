package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

/**
 * 写作生成历史列表
 */
data class WrittingHistoryBean(
    var list: ArrayList<WHistoryItem>? = null,
    var total: Int = 0
) : Serializable
