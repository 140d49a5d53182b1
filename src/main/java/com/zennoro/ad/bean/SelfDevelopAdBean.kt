/*
 * Serializable holder of an ad's ids, download tips value, material and request id.
 */
package com.zennoro.ad.bean

import java.io.Serializable

data class SelfDevelopAdBean(
    var id: Long = 0,
    val adId: Int = 0,
    val downloadTips: Int = 0,
    val adMaterial: YyAdMaterial? = null,
    var requestId: String? = null,
    ) : Serializable{
}
