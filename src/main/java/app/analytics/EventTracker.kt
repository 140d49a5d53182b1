/*
 * Thin facade that forwards setup, event and user-property calls to AnalyticsTracker, while the
 * flush batch size goes straight to TDAnalytics. init just delegates to initWithServer with the
 * built-in default server, so both paths share the same setup; nothing is buffered or checked
 * here.
 */
package app.analytics

import android.content.Context
import analytics.AnalyticsTracker
import cn.thinkingdata.analytics.TDAnalytics
import org.json.JSONObject

object EventTracker {
    // Callers (Kotlin and Java) reach the tracker as EventTracker.instance
    @JvmField
    val instance: EventTracker = this

    private const val DEFAULT_SERVER_URL = "https://collector.tracking.example"
    private const val SDK_VERSION = "1.0.6"

    fun init(context: Context, appId: String) {
        initWithServer(context, appId, DEFAULT_SERVER_URL)
    }

    fun initWithServer(context: Context, appId: String, serverUrl: String) {
        AnalyticsTracker.init(context, appId, serverUrl)
    }

    fun setDebugMode(debug: Boolean) {
        AnalyticsTracker.setDebugMode(debug)
    }

    /**
     * Only switches AnalyticsTracker's debug logging; track still passes every event on.
     */
    fun setEnabled(enabled: Boolean) {
        AnalyticsTracker.setLogDebug(enabled)
    }

    /**
     * The level goes to AnalyticsTracker.enableAutoTrack, not to any logger.
     */
    fun setLogLevel(level: Int) {
        AnalyticsTracker.enableAutoTrack(level)
    }

    fun track(eventName: String, properties: JSONObject) {
        AnalyticsTracker.track(eventName, properties)
    }

    // Events sent together in one upload
    fun setFlushCount(count: Int) {
        TDAnalytics.setFlushBulkSize(count)
    }

    fun setUserProperties(properties: JSONObject) {
        AnalyticsTracker.userSet(properties)
    }
}
