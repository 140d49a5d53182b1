/*
 * Serializable holder for a single nullable count, num, with no default.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class ClawPointCenterBean(
    val num: Int?
) : Serializable
