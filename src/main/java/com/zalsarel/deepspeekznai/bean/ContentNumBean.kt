/*
 * Serializable mutable record of type, count, VIP flag and selection flag, defaulting to zero or
 * false.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class ContentNumBean(
    var type: Int = 0,
    var num: Int = 0,
    var isVip: Boolean = false,
    var isSelect: Boolean = false,
) : Serializable
