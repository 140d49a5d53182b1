package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * 类型13：图片 + 圆角按钮 + 按钮关联页面
 */
data class ComponentType13(
    val image1: PropertyData<String>?,               // 图片1
    val image2: PropertyData<String>?,               // 图片2
    val clickUrl: PropertyData<String>?,             // 图片点击跳转URL
    val buttonText: PropertyData<String>?,           // 按钮文字
    val buttonColor: PropertyData<String>?,          // 按钮背景颜色
    // 背景相关字段
    val backgroundColor: PropertyData<String>?,      // 组件背景颜色
    val backgroundOpacity: PropertyData<Int>?,       // 组件背景不透明度
    val buttonBorderRadius: PropertyData<Float>?,    // 按钮圆角大小
    val buttonTextColor: PropertyData<String>?,      // 按钮字体颜色
    val buttonTargetPageId: PropertyData<String>?    // 按钮点击跳转页面ID
) : Serializable
