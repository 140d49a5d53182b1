/*
 * Immutable IP and match result, with a mutable timestamp defaulting to 0L.
 */
package com.yy.common.safe.bean

class YYQueryProductModeBean(
    var systemTime: Long = 0L,
    val ip: String,
    val matchResult: Int
)
