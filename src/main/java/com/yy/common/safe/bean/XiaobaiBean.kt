/*
 * Pairs a safe-mode flag with a mutable builder of condition text.
 */
package com.yy.common.safe.bean

data class XiaobaiBean(
    var isSafeMode: Boolean = false,
    var condition: StringBuilder= StringBuilder()
)
