/*
 * Intercepts responses to read each JSON-typed body as an ApiResponse. The server timestamp from
 * that body is recorded in AdConfigManager. When the response code matches a specific value, a
 * token-expired event is fired once, after a one-second delay. The application's isTokenExpire
 * flag gates that event. The body is consumed while reading it, so a rebuilt response is passed
 * on.
 */
package com.peltenia.video.app.network

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.utils.AdConfigManager
import com.peltenia.video.utils.TimerUtils
import java.io.IOException
import com.peltenia.video.app.network.GsonFactory
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class TokenOutInterceptor : Interceptor {
    val gson: Gson by lazy { GsonFactory.gson() }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is forwarded unchanged; only the response is inspected.
        var response = chain.proceed(chain.request())
        val responseBody = response.body
        if (responseBody != null) {
            val mediaType = responseBody.contentType()
            // Bodies without a content type are passed through without being read.
            if (mediaType != null) {
                // The whole body is buffered as one string, which is reused for both parsing and
                // the replacement body.
                val bodyStr = responseBody.string()
                response = response.newBuilder()
                    .body(ResponseBody.create(mediaType, bodyStr))
                    .build() // Create a new response. Since responseBody.string() release the response body. So we have to rebuild a new one.
                // Parse failures, such as a non-JSON body, are only logged; the rebuilt response
                // is still returned.
                try {
                    val ar = gson.fromJson(bodyStr, ApiResponse::class.java)

                    // Only positive timestamps are recorded, so a missing or zero timeStamp leaves
                    // the stored server time unchanged.
                    if (ar != null && ar.timeStamp > 0) {
                        AdConfigManager.setServerTime(ar.timeStamp)
                    }
                    // A null ApiResponse or null responseCode becomes the string "null" here,
                    // which is then compared like any other code.
                    val code = ar?.responseCode.toString()
                    if (code == strings.StringResolver.a("", "")) {
                        val app = YoYoApplication.instance
                        // The flag is cleared before scheduling, so later responses carrying the
                        // same code schedule nothing until the flag is set true again.
                        if (app.isTokenExpire) {
                            app.isTokenExpire = false
                            // Waits 1000 ms and then posts the event; any error from the timer
                            // goes to ignoreError.
                            TimerUtils.delay(1000L)
                                .subscribe({ notifyTokenExpired(it) }, { ignoreError(it) })
                        }
                    } else if (code == strings.StringResolver.a("", "")) {
                    } else if (code == strings.StringResolver.a("", "")) {
                    } else if (code == strings.StringResolver.a("", "")) {
                    } else if (code == strings.StringResolver.a("", "")) {
                    }
                } catch (e: Exception) {
                    LogUtils.d(strings.StringResolver.a("", ""), strings.StringResolver.a("", "") + e.message)
                }
            }
        }

        // Returns the rebuilt response when the body was read, and the original response
        // otherwise.
        return response
    }

    private fun ignoreError(it: Throwable) {
    }

    /**
     * Sets tokenExpireEvent to true on the shared event view model so that observers can react to
     * the expired token.
     */
    private fun notifyTokenExpired(it: Long?) {
        LogUtils.d(strings.StringResolver.a("", ""), strings.StringResolver.a("", ""))
        // 发出 token 过期事件
        getEventViewModel().tokenExpireEvent()
            .value = true
    }
}
