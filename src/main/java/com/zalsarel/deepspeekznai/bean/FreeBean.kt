/*
 * Serializable holder for an optional list of freeItem entries, null by default.
 */
package com.zalsarel.deepspeekznai.bean

import java.io.Serializable

data class FreeBean(
    var functionList: ArrayList<freeItem>? = null
) : Serializable
