package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * @Describe 构建UI的基本数据类
 */
data class ComponentPageEntity(val id: Long?,
                               val name: String?,
                               val openStatus: Int?,
                               val pageType: Int?,
                               val pageId: Long?,
                               val pageBackgroundHeader: String?,
                               val pageBackgroundColor: String?,
                               val pageBackgroundTransparency: String?,
                               val statusbarBackgroundColourControl: String?,
                               val componentContent: String?,
                               val isIgnoreSafeZone: Boolean?): Serializable //忽略安全区
