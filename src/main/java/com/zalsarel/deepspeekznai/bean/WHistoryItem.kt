/*
 * Serializable history record with id, title, content, answer, creation time text and selection
 * flag.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class WHistoryItem(
    var id: Int = 0,
    var title: String = "",
    var content: String = "",
    var answer: String = "",
    var createTime: String = "",
    var isSelect: Boolean = false
) : Serializable
