/*
 * Holds the nullable settings of one component: a background switch, opacity and colour, then four
 * numbered slots that each carry a title, title colour, title font size, subtitle, image and
 * target page id. Because it is a data class, equality, hashing and copy cover all twenty-seven
 * properties.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

/**
 * Java serialization of an instance fails unless every non-null PropertyData it holds is itself
 * serializable.
 */
data class ComponentType7(
    val showBackground: PropertyData<Boolean>?,
    val backgroundOpacity: PropertyData<Int>?,
    val backgroundColor: PropertyData<String>?,
    val title1: PropertyData<String>?,
    val titleColor1: PropertyData<String>?,
    val titleFontSize1: PropertyData<Float>?,
    val subtitle1: PropertyData<String>?,
    val image1: PropertyData<String>?,
    val targetPageId1: PropertyData<String>?,
    val title2: PropertyData<String>?,
    val titleColor2: PropertyData<String>?,
    val titleFontSize2: PropertyData<Float>?,
    val subtitle2: PropertyData<String>?,
    val image2: PropertyData<String>?,
    val targetPageId2: PropertyData<String>?,
    val title3: PropertyData<String>?,
    val titleColor3: PropertyData<String>?,
    val titleFontSize3: PropertyData<Float>?,
    val subtitle3: PropertyData<String>?,
    val image3: PropertyData<String>?,
    val targetPageId3: PropertyData<String>?,
    val title4: PropertyData<String>?,
    val titleColor4: PropertyData<String>?,
    val titleFontSize4: PropertyData<Float>?,
    val subtitle4: PropertyData<String>?,
    val image4: PropertyData<String>?,
    val targetPageId4: PropertyData<String>?,
) : Serializable
