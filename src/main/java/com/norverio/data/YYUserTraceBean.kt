/*
 * Groups trace ids, mark texts, a user id, a timestamp and a local flag.
 */
package com.norverio.data

data class YYUserTraceBean(
    var traceIds: MutableList<String>?,
    var markTexts: MutableList<String>?,
    var userId: Int?,
    var systemTime: Long = 0,
    var isLocal: Boolean = true
)
