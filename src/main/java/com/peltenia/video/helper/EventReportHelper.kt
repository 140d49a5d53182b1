/*
 * Sends analytics events through two channels: the pay and empty reports go to
 * ReportUtils.reportEvent with a string map, while the custom, duration and timed reports go to
 * EventTracker.track with a JSONObject. One shared instance is created lazily, and the companion
 * keeps the name and duration of the most recent timed event for each of four event kinds, chosen
 * by event name. reportTimedEvent measures the time since a start timestamp, records it through
 * saveDuration and then sends it. The pay and empty reports print and drop any exception, while
 * the JSON-building reports rethrow a JSONException wrapped in RuntimeException.
 */
package com.peltenia.video.helper

import app.analytics.EventTracker
import android.text.TextUtils
import com.zennoro.android.module.vip.bean.PayCallbackParam
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject
import app.report.ReportUtils
import strings.StringResolver

class EventReportHelper {

    companion object {
        @JvmField
        val TAG = StringResolver.decode("8377145bd00f4e31", "e4b8f8b076d51c4d")

        /**
         * Created lazily under a lock, so all callers share one instance even if several threads
         * touch it first at the same time.
         */
        @JvmStatic
        val instance: EventReportHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventReportHelper() }

        /**
         * Written only by saveDuration; the -1 starting durations mean no timed event of that kind
         * has been seen yet, because saveDuration only writes a non-negative measured duration or
         * zero.
         */
        var lastPageName: String? = null
            private set
        var lastPageDuration: Long = -1L
            private set
        var lastClickName: String? = null
            private set
        var lastClickDuration: Long = -1L
            private set
        var lastExposureName: String? = null
            private set
        var lastExposureDuration: Long = -1L
            private set
        var lastCustomName: String? = null
            private set
        var lastCustomDuration: Long = -1L
            private set

    }

    /**
     * Compares the value against one fixed decoded name; this decides whether saveDuration keeps
     * the measured duration or stores zero.
     */
    private fun matchesKey(key: String?): Boolean {
        return StringResolver.decode("3fbb943e58a7b40d", "07160228c6282905") == key
    }

    /**
     * Picks one of four name/duration pairs by event name, and an event name matching no branch
     * leaves every field untouched. The name is always overwritten with value, even when null. For
     * example, in the branch feeding lastPageName a duration of 1500 is stored as 1500 only if
     * value matches the fixed name, and as 0 otherwise.
     */
    private fun saveDuration(key: String, value: String?, duration: Long) {
        when (key) {
            StringResolver.decode("6be9ed3ac1b4241c", "ed5fcf70fd88f430") -> {

                lastPageName = value

                if (matchesKey(value)) {
                    lastPageDuration = duration
                } else {
                    lastPageDuration = 0
                }
            }
            StringResolver.decode("a14a0ef9629586d7", "09501a265621e535") -> {

                lastClickName = value
                if (matchesKey(value)) {
                    lastClickDuration = duration
                } else {
                    lastClickDuration = 0
                }
            }
            StringResolver.decode("1af6e17308696ae2", "751d7c17e77a1bc1") -> {

                lastExposureName = value
                if (matchesKey(value)) {
                    lastExposureDuration = duration
                } else {
                    lastExposureDuration = 0
                }

            }
            StringResolver.decode("99cb8d47f8cc5017", "e54cb2612dc8bc7c") -> {

                lastCustomName = value
                if (matchesKey(value)) {
                    lastCustomDuration = duration
                } else {
                    lastCustomDuration = 0
                }

            }
        }
    }

    /**
     * Sends the goods price and name as strings; a null field becomes the text "null" through
     * toString. Any exception is printed and dropped, so a reporting failure does not propagate to
     * the caller.
     */
    fun reportPayCallback(param: PayCallbackParam) {

        try {
            val reportMap = HashMap<String, String>()
            reportMap[StringResolver.decode("3d2ea408ea1ea22d", "3e020b873aef2e4d")] = param.goodsPrice.toString()
            reportMap[StringResolver.decode("0fb20bd445106461", "e9832384576bad61")] = param.goodsName.toString()
            ReportUtils.reportEvent(StringResolver.decode("1707ce0c544f9463", "309042bf81e506c5"), reportMap)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Same map shape as reportPayCallback, but under a different event name and with its own
     * decoded keys.
     */
    fun reportPayResult(param: PayCallbackParam) {
        try {
            val reportMap = HashMap<String, String>()
            reportMap[StringResolver.decode("7c55012e55eda183", "6e815d6e0b54490e")] = param.goodsPrice.toString()
            reportMap[StringResolver.decode("f1bc224432a106e0", "fc6663add5fb94a0")] = param.goodsName.toString()
            ReportUtils.reportEvent(StringResolver.decode("3f7635d783401015", "b03174f1ecf28398"), reportMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 自定义事件
    fun reportEvent(eventName: String,params:JSONObject) {
        // Forwards params unchanged; exceptions from the tracker are printed and swallowed.
        try {
            EventTracker.track(eventName, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // 自定义事件耗时
    fun reportDuration(eventName: String, duration: Long) {
        // Unlike the pay reports, a JSONException here is rethrown unchecked to the caller, and
        // other exceptions are not caught at all.
        try {
            val jsonObject = JSONObject()
            jsonObject.put(StringResolver.decode("ebffa3947e6802ec", "9b393d0e1d56b02f"), StringResolver.decode("3eb42a1733bbf6a1", "415cd64c2d6cfae1"))
            // The duration is put twice, once as a string and once as a number, under two
            // different keys.
            jsonObject.put(StringResolver.decode("af377b47c4af4446", "3be738e0bf3e97c3"), duration.toString())
            jsonObject.put(StringResolver.decode("f5889961dcbeb5f8", "28e63729b3e595f1"), duration)
            EventTracker.track(eventName, jsonObject)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }


    // 记录距开始时间的耗时并上报
    fun reportTimedEvent(eventName: String, pageName: String?, startTime: Long, extra: String?) {
        try {
            // Taking the absolute difference keeps the duration non-negative: a start of 5000 with
            // a current time of 3000 still gives 2000.
            val endTime = System.currentTimeMillis()
            val duration = abs(endTime - startTime)
            // Recorded before the JSON is built, so the last-seen fields are updated even if a
            // later put throws.
            saveDuration(eventName, pageName, duration)
            val jsonObject = JSONObject()
            jsonObject.put(StringResolver.decode("90c3d8a335ab088c", "37513a73ab743841"), StringResolver.decode("etNP3FyQnMWBVf/a", "a6dcc9b127954da5"))
            // On Android's org.json, putting a null pageName removes the key, so the event then
            // has no page field.
            jsonObject.put(StringResolver.decode("6dd09b30d13db2e2", "99fe3a55a91d7f86"), pageName)
            // End time and duration are each sent both as a string and as a number.
            jsonObject.put(StringResolver.decode("8af192823c9ddf16", "2d1da746f5f45fde"), endTime.toString())
            jsonObject.put(StringResolver.decode("376de0b6dd6b4ede", "91831953360716c8"), endTime)
            jsonObject.put(StringResolver.decode("b844ca496042dce8", "3bef1980036def9e"), duration.toString())
            jsonObject.put(StringResolver.decode("fafb683e4f226efb", "0848c84ed79505d9"), duration)
            // extra is added only when it is neither null nor empty.
            if (!TextUtils.isEmpty(extra)) {
                jsonObject.put(StringResolver.decode("720b70ea26207bd6", "1bdfa6c35593c129"), extra)
            }
            EventTracker.track(eventName, jsonObject)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Sends a fixed event with an empty map; failures are printed and swallowed.
     */
    fun reportEmptyEvent() {
        try {
            val reportMap = HashMap<String, String>()
            ReportUtils.reportEvent(StringResolver.decode("b7a1cf522161afba", "ba6d6257e844ee78"), reportMap)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
