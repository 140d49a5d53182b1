package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * 组件类型8的实体类
 * 包含组件类型8所需的所有属性
 */
data class ComponentType8(
    // 背景图
    val backgroundImage: PropertyData<String>?,

    // 主标题
    val mainTitle: PropertyData<String>?,
    val mainTitleSize: PropertyData<Float>?,
    val mainTitleColor: PropertyData<String>?,
    val mainTitleBold: PropertyData<Boolean>?,

    // 副标题
    val subTitle: PropertyData<String>?,
    val subTitleSize: PropertyData<Float>?,
    val subTitleColor: PropertyData<String>?,

    // 目标页面ID
    val targetPageId: PropertyData<String>?,

    // 按钮配置
    val showButton: PropertyData<Boolean>?,
    val buttonText: PropertyData<String>?,
    val buttonTextColor: PropertyData<String>?,
    val buttonBgColor: PropertyData<String>?,
    val buttonOpacity: PropertyData<Int>?,
    val buttonBorderRadius: PropertyData<Int>?
) : Serializable
