/*
 * Spacer line style: height, background color and opacity, each nullable and wrapped in
 * PropertyData.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

data class ComponentSpaceLine(
    val height: PropertyData<Float>?,
    val backgroundColor: PropertyData<String>?,
    val backgroundOpacity: PropertyData<Int>?,
) :Serializable
