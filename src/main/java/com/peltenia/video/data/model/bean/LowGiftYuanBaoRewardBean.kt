/*
 * Serializable reward values; the body-declared id is ignored by equals, hashCode and copy.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoRewardBean(
    val awardAmount: Int,
    val awardMaterial: String,
    val awardContent: Int,
) : Serializable {
    var id: Int = 0
}
