package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * 组件类型9的实体类
 * 包含组件类型9所需的所有属性
 */
data class ComponentType9(
    // 图片
    val image: PropertyData<String>?,

    // 背景色
    val backgroundColor: PropertyData<String>?,
    val backgroundOpacity: PropertyData<Int>?,

    // 标题
    val title: PropertyData<String>?,
    val titleSize: PropertyData<Float>?,
    val titleColor: PropertyData<String>?,
    val titleBold: PropertyData<Boolean>?,

    // 副标题
    val subtitle: PropertyData<String>?,
    val subtitleSize: PropertyData<Float>?,
    val subtitleColor: PropertyData<String>?,

    // 目标页面ID
    val targetPageId: PropertyData<String>?,

    // 按钮配置
    val showButton: PropertyData<Boolean>?,
    val buttonText: PropertyData<String>?,
    val buttonTextColor: PropertyData<String>?,
    val buttonBgColor: PropertyData<String>?,
    val buttonOpacity: PropertyData<Int>?
) : Serializable
