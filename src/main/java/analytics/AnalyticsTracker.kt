/*
 * Wraps the TDAnalytics SDK behind a one-time init that sets a shared initialized flag. Every
 * later call (auto-track, super properties, events, user properties) is dropped with a debug log
 * until that flag is set. setDebugMode has effect only when called before init, because DEBUG mode
 * is applied while the config is built. userSet keeps an in-memory cache of the last values and
 * calls the SDK only when at least one key is new or changed. Exceptions from SDK calls are caught
 * and only logged.
 */
package analytics

import android.content.Context
import android.text.TextUtils
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import org.json.JSONObject

object AnalyticsTracker {
    private const val TAG = "AnalyticsUtils"
    /**
     * Set only after TDAnalytics.init returns without throwing, and never cleared. Each public SDK
     * call checks it first.
     */
    private var initialized = false
    /**
     * Last value forwarded for each user-property key. It grows with every distinct key and lasts
     * as long as the process.
     */
    private val userPropertyCache = HashMap<String, Any?>()
    /**
     * Read only inside init, so changing it afterwards does not touch an already-built config.
     */
    private var debugMode = false

    fun enableAutoTrack(autoTrackEventType: Int) {
        if (!initialized) {
            AnalyticsLogger.logDebug(TAG, "enableAutoTrack not init sdk")
            return
        }
        try {
            TDAnalytics.enableAutoTrack(autoTrackEventType)
            AnalyticsLogger.logDebug(TAG, "enableAutoTrack autoTrackEventType = $autoTrackEventType")
        } catch (e: Exception) {
            AnalyticsLogger.logDebug(TAG, "setSuperProperties Exception: $e")
        }
    }

    fun init(
        context: Context,
        appId: String,
        serverUrl: String
    ) {
        AnalyticsLogger.logDebug(TAG, "init appId = $appId")
        // TextUtils.isEmpty treats null and an empty string alike, so either missing value skips
        // init and leaves initialized false.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(serverUrl)) {
            AnalyticsLogger.logDebug(TAG, "init but appId or serverUrl is null")
            return
        }
        val startTime = System.currentTimeMillis()
        try {
            // 初始化 SDK
            val config = TDConfig.getInstance(context, appId, serverUrl)
            if (debugMode) {
                config.setMode(TDConfig.ModeEnum.DEBUG)
            }
            TDAnalytics.init(config)
            // Set after TDAnalytics.init, so a throwing init leaves the tracker disabled. It must
            // also come before setSuperProperties below, which would otherwise return early.
            initialized = true
            try {
                //获取apk包名
                val packageName = context.packageName
                val jsonObject = JSONObject()
                jsonObject.put("pkg_name", packageName)
                // Attaches the app package name as pkg_name to later events. A failure here is
                // caught separately, so init still counts as done.
                setSuperProperties(jsonObject)
            } catch (t: Throwable) {
                AnalyticsLogger.logError(TAG, "setSuperProperties Exception: $t")
            }
            AnalyticsLogger.logDebug(TAG, "init end useTime = " + (System.currentTimeMillis() - startTime))
        } catch (t: Throwable) {
            AnalyticsLogger.logError(TAG, "init Exception: $t")
        }
    }

    fun setSuperProperties(superProperties: JSONObject) {
        if (!initialized) {
            AnalyticsLogger.logDebug(TAG, "setSuperProperties not init sdk")
            return
        }
        try {
            TDAnalytics.setSuperProperties(superProperties)
            AnalyticsLogger.logDebug(TAG, "setSuperProperties superProperties = $superProperties")
        } catch (e: Exception) {
            AnalyticsLogger.logError(TAG, "setSuperProperties Exception: $e")
        }
    }

    fun track(trackEventKey: String, properties: JSONObject) {
        if (!initialized) {
            AnalyticsLogger.logDebug(TAG, "track not init sdk")
            return
        }
        try {
            TDAnalytics.track(trackEventKey, properties)
            AnalyticsLogger.logDebug(
                TAG,
                "track trackEventKey = $trackEventKey, properties = $properties"
            )
        } catch (e: Exception) {
            AnalyticsLogger.logDebug(
                TAG,
                "track trackEventKey = $trackEventKey Exception: $e"
            )
        }
    }

    fun userSet(userProperties: JSONObject) {
        if (!initialized) {
            AnalyticsLogger.logDebug(TAG, "userSet not init sdk")
            return
        }
        try {
            // Becomes true when any key differs from the cache; if none does, the SDK call is
            // skipped entirely.
            var isUpdate = false
            val iterator = userProperties.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = userProperties[key]
                AnalyticsLogger.logDebug(TAG, "userSet key = $key, value = $value")
                // Example: with cache {level=3}, userSet({level=3}) sends nothing, while
                // userSet({level=4, vip=true}) updates both cache entries and sends the request.
                if (userPropertyCache.containsKey(key) && value == userPropertyCache[key]) {
                    // 如果是一直的 不做上报
                    AnalyticsLogger.logDebug(TAG, "userSet is contains")
                } else {
                    isUpdate = true
                    userPropertyCache[key] = value
                    AnalyticsLogger.logDebug(TAG, "userSet is not contains or change")
                }
            }
            if (isUpdate) {
                // The whole object is sent, including keys that matched the cache, not only the
                // changed ones.
                TDAnalytics.userSet(userProperties)
            }
        } catch (e: Exception) {
            AnalyticsLogger.logDebug(TAG, "userSet Exception: $e")
        }
    }

    /**
     * 设置是否开启调试模式
     */
    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    /**
     * Affects only AnalyticsLogger output, separate from setDebugMode, which sets the SDK's mode.
     */
    fun setLogDebug(debugMode: Boolean) {
        AnalyticsLogger.setEnabled(debugMode)
    }
}
