package com.zalsarel.deepspeekznai.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {

    /**
     * Formats a timestamp into a relative time string suitable for chat lists.
     * Examples:
     * - < 1 min: "刚刚"
     * - < 1 hour: "X分钟前"
     * - Today: "今天 HH:mm"
     * - Yesterday: "昨天 HH:mm"
     * - This year: "MM-dd HH:mm"
     * - Previous years: "yyyy-MM-dd HH:mm"
     */
    fun formatRelativeTime(timestamp: Long): String {
        // A timestamp in the future gives a negative diff, which falls into the "刚刚" branch.
        val now = System.currentTimeMillis()
        val diff = now - timestamp

        val nowCal = Calendar.getInstance()
        val nowYear = nowCal.get(Calendar.YEAR)
        val nowDay = nowCal.get(Calendar.DAY_OF_YEAR)

        val msgCal = Calendar.getInstance()
        msgCal.timeInMillis = timestamp
        val msgYear = msgCal.get(Calendar.YEAR)
        val msgDay = msgCal.get(Calendar.DAY_OF_YEAR)

        // A new SimpleDateFormat is built on each call because the class is not thread-safe.
        val timeSdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateSdfThisYear = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        val dateSdfOtherYear = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        return when {
            diff < 60 * 1000L -> "刚刚"
            // Integer division truncates, so 119999 ms (1 min 59.999 s) shows as 1分钟前.
            diff < 60 * 60 * 1000L -> "${diff / (60 * 1000L)}分钟前"
            msgYear == nowYear && msgDay == nowDay -> "今天 ${timeSdf.format(timestamp)}"
            // Yesterday is only found within one calendar year; a Dec 31 message seen on Jan 1
            // drops to the full-date format.
            msgYear == nowYear && nowDay - msgDay == 1 -> "昨天 ${timeSdf.format(timestamp)}"
            msgYear == nowYear -> dateSdfThisYear.format(timestamp)
            else -> dateSdfOtherYear.format(timestamp)
        }
    }

    /**
     * Parse "yyyy-MM-dd HH:mm:ss" string into milliseconds
     */
    fun parseTimestamp(timeStr: String?): Long {
        // Null, empty and unparseable input all give 0L, so callers cannot tell a bad string from
        // the epoch.
        if (timeStr.isNullOrEmpty()) return 0L
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            sdf.parse(timeStr)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
