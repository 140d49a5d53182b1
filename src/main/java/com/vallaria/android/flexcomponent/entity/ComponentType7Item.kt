/*
 * Holds one entry's text, font size, subtext, image, colour and page id, all nullable.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

data class ComponentType7Item(
    val text: String?,
    val textFontSize: Float?,
    val subText: String?,
    val image: String?,
    val textColor: String?,
    val pageId: String?,
) : Serializable
