package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * 组件属性 module
 * id：类型唯一标识
 * type：类型类型
 * name：类型名称
 * properties：属性
 * 最后属性实体
 */
data class ComponentContent(
    val id: String?,
    val name: String?,
    val type: Int?,
    val properties: Any?
) : Serializable
