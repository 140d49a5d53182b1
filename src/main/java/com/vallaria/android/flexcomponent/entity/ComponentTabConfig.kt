/*
 * Wraps an ordered ArrayList of ComponentTabConfigBean entries as one Serializable value.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable

data class ComponentTabConfig(
    val tabConfig: ArrayList<ComponentTabConfigBean>
) : Serializable
