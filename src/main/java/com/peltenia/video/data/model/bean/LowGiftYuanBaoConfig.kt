/*
 * Serializable draw settings; the body-declared luckNumId is left out of equals and copy.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoConfig(
    val drawCountdown: Int,
    val awardNum: Int,
) : Serializable {
    var luckNumId: Int = 0
}
