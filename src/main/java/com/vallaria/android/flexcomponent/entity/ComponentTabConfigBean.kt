/*
 * Tab entry: non-null name and type, with a nullable page.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

data class ComponentTabConfigBean(
    val tabName: String,
    val tabType: Int,
    val componentizedPageVO: ComponentPageEntity?
) : Serializable
