/*
 * Holds a user profile parsed by Gson, with each property bound to its same-named JSON key; being
 * Serializable, it can be put into an Intent or Bundle extra.
 */
package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable, so a partial response yields nulls rather than errors; dateOfBirth and
 * createTime stay raw strings and are not parsed here.
 */
data class UserInfo(
    @SerializedName("userId")
    val userId: Long?,
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("isVisitor")
    val isVisitor: Boolean?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("account")
    val account: String?,
    @SerializedName("nickName")
    val nickName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("isEmailVerified")
    val isEmailVerified: Boolean?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("state")
    val state: Int?,
    @SerializedName("wxOpenId")
    val wxOpenId: String?,
    @SerializedName("aliUserId")
    val aliUserId: String?,
    @SerializedName("aliOpenId")
    val aliOpenId: String?,
    @SerializedName("createTime")
    val createTime: String?,
):Serializable
