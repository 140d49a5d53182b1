/*
 * Serializable holder for one option's type, name, membership flag and selection state.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class TargetBean(
    var type: Int = 0,
    var name: String = "",
    var isVip: Boolean = false,//是否需要会员
    var isSelect: Boolean = false
) : Serializable
