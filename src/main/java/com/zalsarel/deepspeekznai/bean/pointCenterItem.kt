/*
 * Serializable record with the same fields as freeItem: function type, function name and integer
 * num.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class pointCenterItem(
    var functionType: Int = 0,
    var functionName: String = "",
    var num: Int = 0
) : Serializable
