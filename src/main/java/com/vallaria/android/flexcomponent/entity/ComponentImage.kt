/*
 * Holds an image component's settings as a Serializable value with every field nullable.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * The corner size is a Float, kept apart from the isRadius flag.
 */
data class ComponentImage(
    val image: PropertyData<String>?, // 图片
    val radiusNumber: PropertyData<Float>?, // 圆角 大小
    val isRadius: PropertyData<Boolean>?, // 是否设置圆角
    val isCardClickable: PropertyData<Boolean>?, // 卡片是否可点击
    val clickUrl: PropertyData<String>?, // 点击链接
) : Serializable
