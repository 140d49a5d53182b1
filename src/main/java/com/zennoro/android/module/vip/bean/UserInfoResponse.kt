/*
 * Gson-mapped wrapper pairing a status code and optional message with a payload of any type.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserInfoResponse<T>(
    @SerializedName("code")    val code: Int,       // 状态码
    @SerializedName("data")    val data: T,         // 数据（泛型）
    @SerializedName("message") val message: String? = null // 消息（可选）
) : Serializable {

    /**
     * Only an exact 200 counts as success; 201 or 0 return false.
     */
    fun isSuccess(): Boolean = code == 200
}
