/*
 * Top bar: title text, color and font size plus background fields, all nullable; it does not
 * implement Serializable.
 */
package com.vallaria.android.flexcomponent.entity

data class ComponentTopBar(
    val title: PropertyData<String>?,
    val titleColor: PropertyData<String>?,
    val titleFontSize: PropertyData<Int>?,
    val showBackButton: PropertyData<Boolean>?,            //是否显示返回按钮
    val backgroundColor: PropertyData<String>?,
    val backgroundOpacity: PropertyData<Int>?              //背景透明度
)
