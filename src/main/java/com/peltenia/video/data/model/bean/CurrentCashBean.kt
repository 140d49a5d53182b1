/*
 * Carries a cash balance with a refresh flag, is serializable, and is compared, hashed and printed
 * by both fields.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import java.io.Serializable

/**
 * @property money Double //现金余额
 * @property isRefresh Boolean //是否刷新
 */
data class CurrentCashBean(val money: Double,

                           var isRefresh:Boolean) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CurrentCashBean) return false

        if (money != other.money) return false
        if (isRefresh != other.isRefresh) return false

        return true
    }

    /**
     * Because isRefresh is a var, flipping it changes the hash: for money 0.0 the result is 0 when
     * not refreshing and 1 when refreshing.
     */
    override fun hashCode(): Int {
        var result = money.hashCode()
        result = 31 * result + if (isRefresh) 1 else 0
        return result
    }

    override fun toString(): String {
        return "${StringResolver.resolve("THZvTSM=","Lxo8TxYeNUY=")}$money" +
                "${StringResolver.resolve("JGE3cA==","GEcbLfOe/Hg=")}$isRefresh"+ ""
    }

}
