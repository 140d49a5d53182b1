package com.zalsarel.deepspeekznai.data.model

/**
 * 聊天历史记录数据类
 */
data class ChatHistory(
    val id: String,
    val title: String,
    val createTime: Long, // 创建时间戳
    var isSelected: Boolean = false, // 是否选中
    val isPin:Boolean = false // 是否置顶
)
