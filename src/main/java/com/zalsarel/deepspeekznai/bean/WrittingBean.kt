package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

/**
 * 写作生成详情
 */
data class WrittingBean(
    var title: String = "",
    var content: String = "",
    var contentNum: Int = 0,
    var target: String = ""
) : Serializable
