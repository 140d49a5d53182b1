/*
 * Routes debug and error messages to Android's Log only while one switch, which starts off, is on.
 * Every tag gets a fixed prefix, so a null tag prints as analytics_null.
 */
package analytics

import android.util.Log

object AnalyticsLogger {
    private const val TAG_PREFIX = "analytics_"
    private var debugEnabled = false

    fun logDebug(tag: String?, msg: String) {
        if (debugEnabled) {
            Log.d(TAG_PREFIX + tag, msg)
        }
    }

    fun logError(tag: String?, msg: String) {
        if (debugEnabled) {
            Log.e(TAG_PREFIX + tag, msg)
        }
    }

    fun setEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }
}
