package com.zennoro.android.module.vip.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 会员权益模板项
 */
data class VipPrivilegesTemplateVO(
    @SerializedName("id") val id: Long, // ID
    @SerializedName("name") val name: String?, // 名称
    @SerializedName("privileges") val privileges: List<Privilege>? // 权益列表
) : Serializable
