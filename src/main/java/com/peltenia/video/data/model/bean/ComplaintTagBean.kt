/*
 * Holds a complaint tag's name and its checked flag, and uses both fields for equality, hashing
 * and printing.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver

/**
 *@描述: 提交任务举报列表数据
 */
data class ComplaintTagBean(
    var name: String,       //标签名称
    var isChecked: Boolean  //是否被选中
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ComplaintTagBean) return false

        if (name != other.name) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Example: a checked tag hashes to 31 * name.hashCode() + 1, so toggling isChecked changes the
     * hash while the tag sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (isChecked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "${StringResolver.resolve("THZvTSM=","Lxo8TxYeNUY=")}$name" +
                "${StringResolver.resolve("JGE3cA==","GEcbLfOe/Hg=")}$isChecked"+ ""
    }

}
