/*
 * Gson-mapped response body carrying page and card configuration lists; either list may be null.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName

data class VipPageConfigData(
    @SerializedName("vipPageConfigVOList") val vipPageConfigVOList: List<VipPageConfig>?,
    @SerializedName("vipCardConfigVOList") val vipCardConfigVOList: List<VipCardConfigVO>?
)
