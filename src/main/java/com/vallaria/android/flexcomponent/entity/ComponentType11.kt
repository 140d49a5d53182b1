/*
 * Holds one component's settings as nullable wrapped values: an image with margins and a bottom
 * corner radius, plus a styled button with its target page id.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * Data-class equality and copy cover all eleven fields.
 */
data class ComponentType11(
    val image: PropertyData<String>?,
    val topMargin: PropertyData<Float>?,
    val bottomMargin: PropertyData<Float>?,
    val sideMargin: PropertyData<Float>?,
    val imageBottomRadius: PropertyData<Float>?,// 图片底部圆角值
    val buttonTargetPageId: PropertyData<String>?,
    val buttonText: PropertyData<String>?,
    val buttonTextColor: PropertyData<String>?,// 按钮文案颜色
    val buttonBgColor: PropertyData<String>?,// 按钮背景色
    val buttonOpacity: PropertyData<Int>?,// 按钮背景透明度
    val buttonBorderRadius: PropertyData<Float>?// 按钮圆角值
) : Serializable
