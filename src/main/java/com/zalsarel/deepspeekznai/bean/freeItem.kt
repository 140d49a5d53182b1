/*
 * Serializable record tying a numeric function type and function name to an integer num.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class freeItem(
    var functionType: Int = 0,
    var functionName: String = "",
    var num: Int = 0
) : Serializable
