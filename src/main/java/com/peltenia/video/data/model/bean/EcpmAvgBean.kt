/*
 * Wraps a single Int average that is serializable and is compared, hashed and printed by that
 * value alone.
 */
package com.peltenia.video.data.model.bean

import strings.StringResolver
import java.io.Serializable

/**
 * @property userEcpmAvg Int 游戏用户的平均ECPM
 */
data class EcpmAvgBean(val userEcpmAvg: Int ) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EcpmAvgBean) return false

        if (userEcpmAvg != other.userEcpmAvg) return false

        return true
    }

    /**
     * Int.hashCode returns the number itself, so an average of 250 hashes to 250.
     */
    override fun hashCode(): Int {
        return userEcpmAvg.hashCode()
    }

    override fun toString(): String {
        return "${StringResolver.resolve("b0QteSpgYZg=","skoeDx5ps/A=")}$userEcpmAvg"+ ""
    }

}
