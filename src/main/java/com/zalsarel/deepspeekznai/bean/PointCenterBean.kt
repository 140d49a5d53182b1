/*
 * Serializable holder for an optional list of pointCenterItem entries, null by default.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class PointCenterBean(
    var functionList: ArrayList<pointCenterItem>? = null
) : Serializable
