package com.zalsarel.deepspeekznai.data.model

/**
 * 问题示例响应数据类
 */
data class QuestionExampleResponse(
    val questionExampleList: List<String>?,
    val configId:Int?
)
