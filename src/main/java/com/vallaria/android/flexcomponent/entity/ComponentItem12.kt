package com.vallaria.android.flexcomponent.entity

/**
 * 当个tag修饰
 * image 图片
 * targetPageId 目标页面id
 * text tag文案
 * textColor 文案颜色
 * backgroundColor 背景颜色
 * backgroundOpacity 背景透明度
 */
data class ComponentItem12(
    val image: PropertyData<String>?,
    val targetPageId: PropertyData<Int>?,
    val text: PropertyData<String>?,
    val textColor: PropertyData<String>?,
    val backgroundColor: PropertyData<String>?,
    val backgroundOpacity: PropertyData<Int>?,
) : java.io.Serializable {
}
