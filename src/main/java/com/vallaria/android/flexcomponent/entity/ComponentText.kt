/*
 * Text block: title, its color, background color and opacity, each a nullable PropertyData.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

data class ComponentText(
    val title: PropertyData<String>?,
    val titleColor: PropertyData<String>?,
    val backgroundColor: PropertyData<String>?,
    val backgroundOpacity: PropertyData<Int>?
): Serializable
