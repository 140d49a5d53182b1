/*
 * Holds a login token name and value, login flag and login id, filled by Gson from matching JSON
 * keys.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginInfoData(
    @SerializedName("tokenName")
    val tokenName: String,
    @SerializedName("tokenValue")
    val tokenValue: String,
    @SerializedName("isLogin")
    val isLogin: Boolean,
    @SerializedName("loginId")
    val loginId: String,
):Serializable
