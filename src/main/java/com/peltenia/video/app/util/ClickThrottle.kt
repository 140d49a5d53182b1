/*
 * Tells whether one call site fires again within a threshold, and times each site by its file name
 * and line number.
 */
package com.peltenia.video.app.util

import java.text.SimpleDateFormat

object ClickThrottle {
    private val lastCallMillis: HashMap<String, Long> = HashMap()
    private val dateFormat = ThreadLocal<SimpleDateFormat>()
    private var intervalMillis = 800L

    @JvmStatic
    fun isThrottled(thresholdMillis: Long): Boolean {
        val debail = lastCallMillis.size > 1000
        if (debail) {
            lastCallMillis.clear()
        }
        // Stack frame 1 is the caller of isThrottled. For example, a second call 300 ms after the
        // first with threshold 800 returns true.
        val callerKey = Throwable().stackTrace[1]
        val key = callerKey.fileName + callerKey.lineNumber
        val lastCallTime = lastCallMillis[key]
        val now = System.currentTimeMillis()
        lastCallMillis[key] = now
        val intervalMillis = now - (lastCallTime ?: 0L)
        return 0L < intervalMillis && intervalMillis < thresholdMillis
    }
}
