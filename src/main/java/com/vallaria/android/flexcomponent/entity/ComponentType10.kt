/*
 * Holds one component's settings as nullable wrapped values: an image, styled titles, a target
 * page id and an optional button.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only when every non-null field value is serializable
 * too.
 */
data class ComponentType10(
    val image: PropertyData<String>?,
    val mainTitle: PropertyData<String>?,
    val mainTitleSize: PropertyData<Float>?,
    val mainTitleColor: PropertyData<String>?,
    val mainTitleBold: PropertyData<Boolean>?,
    val subTitle: PropertyData<String>?,
    val subTitleSize: PropertyData<Float>?,
    val subTitleColor: PropertyData<String>?,
    val targetPageId: PropertyData<String>?,
    val showButton: PropertyData<Boolean>?,// 是否显示按钮
    val buttonText: PropertyData<String>?,// 按钮文案
    val buttonTextColor: PropertyData<String>?,// 按钮文案颜色
    val buttonBgColor: PropertyData<String>?,// 按钮背景色
    val buttonOpacity: PropertyData<Int>?// 按钮背景透明度
) : Serializable
