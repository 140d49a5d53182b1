/*
 * Wraps a nullable list of ComponentItem12 blocks as one serializable component.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

data class ComponentType12(
    val blockProperties: List<ComponentItem12>?,
) : Serializable
