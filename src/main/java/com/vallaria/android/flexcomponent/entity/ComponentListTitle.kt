package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * @Describe components_title
 */
data class ComponentListTitle(val title: PropertyData<String>?,//标题
                              val titleFontSize: PropertyData<Float>?,//标题字体大小
                              val titleColor: PropertyData<String>?,//标题颜色
                              val backgroundColor: PropertyData<String>?,//背景颜色
                              val backgroundOpacity: PropertyData<Int>?,//背景透明度
                              val showBarIndicator: PropertyData<Boolean>?,//是否显示标题指示器
                              val barIndicatorColor: PropertyData<String>?,//指示器颜色
                              val barIndicatorOpacity: PropertyData<Int>?,//指示器透明度
                              val titlePadding: PropertyData<Float>?,//标题内边距
                              val topMargin: PropertyData<Float>?,//上边距
                              val bottomMargin: PropertyData<Float>?,//下边距
                              val sideMargin: PropertyData<Float>?,//左右边距
                              val showTextButton: PropertyData<Boolean>?,//是否显示文字按钮
                              val buttonText: PropertyData<String>?,//按钮文字
                              val buttonTargetPageId: PropertyData<String>?): Serializable//按钮跳转目标页面id
