/*
 * Serializable ad reward result; adPlace and scene live in the body, so equals, hashCode and copy
 * ignore them.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 *  描述　：广告领取奖励
 */
data class AdRewardResponse(
    val userHaveCashNum: String, //用户现金数
    val userHaveYuanBaoNum: Int,
    val yuanBao: Int,
    var isCheckIn: Boolean = false
) : Serializable {
    var adPlace: Int = 0
    var scene: Int = 0
}
