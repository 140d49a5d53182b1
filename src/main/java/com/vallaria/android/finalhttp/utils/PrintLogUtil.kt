/*
 * Splits long messages into consecutive Log.i calls, each held to a length budget that shrinks as
 * the tag grows.
 */
package com.vallaria.android.finalhttp.utils

import android.util.Log

object PrintLogUtil {

    /**
     * 解决log日志无法打印完全的问题
     */
    fun log(tag: String, msg: String) {
        var msg = msg
        // A 10-character tag gives chunks of 1991 characters; the remainder is logged last.
        val perLength = 2001 - tag.length
        while (msg.length > perLength) {
            Log.i(tag, msg.substring(0, perLength))
            msg = msg.substring(perLength)
        }
        Log.i(tag, msg)
    }
}
