/*
 * Describes one VIP privilege parsed by Gson; every property is nullable, so absent JSON keys
 * simply leave it null.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Privilege(
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("userNum")
    val userNum: Int?,
    @SerializedName("value")
    val value: String?,
):Serializable
