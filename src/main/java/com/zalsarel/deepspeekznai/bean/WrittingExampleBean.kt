package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

/**
 * 写作示例bean
 */
data class WrittingExampleBean(
    var themeDescList: ArrayList<String>? = null,
    var contentDescList: ArrayList<String>? = null
) : Serializable
