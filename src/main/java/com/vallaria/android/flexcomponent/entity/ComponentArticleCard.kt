/*
 * Holds an article card's settings as one Serializable value in which every field is nullable.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * Colors and the background image are strings, opacity is an Int, and clickability and rounding
 * are Booleans.
 */
data class ComponentArticleCard(
    val title: PropertyData<String>?, // 标题
    val content: PropertyData<String>?, // 内容
    val clickUrl: PropertyData<String>?, // 点击链接
    val titleColor: PropertyData<String>?, // 标题颜色
    val contentText: PropertyData<String>?, // 副标题
    val backgroundColor: PropertyData<String>?, // 背景颜色
    val backgroundImage: PropertyData<String>?, // 背景图片
    val isCardClickable: PropertyData<Boolean>?, // 卡片是否可点击
    val backgroundOpacity: PropertyData<Int>?, // 透明度
    val isRadius: PropertyData<Boolean>?, // 是否设置圆角
) : Serializable
