/*
 * Routes an incoming deep-link Uri: it logs the link, caches the package name, may save a
 * timestamp when a marker query value is present, then dispatches on the path. For the first route
 * it parses two integer query parameters. It opens SplashActivity when the first handled link
 * arrives within three seconds of app start, otherwise MainActivity. The firstLaunch flag is
 * shared state that this route clears.
 */
package com.peltenia.video.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.activity.SplashActivity
import app.config2.DeviceStateHelper
import strings.StringResolver
import kotlin.math.abs

object DeepLinkHandler {

    private val logTag = StringResolver.resolve("", "")
    private val routePathOne = StringResolver.resolve("", "")
    private val routePathTwo = StringResolver.resolve("", "")
    private val routePathThree = StringResolver.resolve("", "")
    @JvmField
    val countParam = StringResolver.resolve("", "")
    @JvmField
    val extraParam = StringResolver.resolve("", "")
    /**
     * Set from the first context that reaches the handler and not overwritten afterwards.
     */
    private var packageName: String? = null
    /**
     * Stays true until the first route opens an activity, so later links skip the splash path.
     */
    private var firstLaunch = true

    fun handleDeepLink(context: Context?, uri: Uri?) {
        LogUtils.i(logTag, "${StringResolver.resolve("", "")}$uri")
        if (uri != null && context != null) {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.packageName
            }
            val queryValue = uri.getQueryParameter(StringResolver.resolve("", ""))
            LogUtils.i(logTag, "${StringResolver.resolve("", "")}$queryValue")
            // The literal is on the left, so a missing query parameter (null) simply fails the
            // check.
            if (StringResolver.resolve("", "") == queryValue) {
                DeviceStateHelper.saveTimestamp(System.currentTimeMillis())
            }
            val path = uri.path
            if (TextUtils.isEmpty(path) || path == null) return
            when (path) {
                routePathOne -> {
                    val countStr = uri.getQueryParameter(countParam)
                    // A missing or non-numeric value becomes 0; for example, "abc" throws
                    // NumberFormatException. A count of 0 or less opens nothing.
                    val countInt = try {
                        countStr?.toInt() ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    if (countInt > 0) {
                        val extraStr = uri.getQueryParameter(extraParam)
                        val extraInt = try {
                            extraStr?.toInt() ?: 0
                        } catch (e: Exception) {
                            0
                        }
                        if (firstLaunch) {
                            val curTime = System.currentTimeMillis()
                            val startTime = YoYoApplication.instance.mAppStartTime
                            // With start 10000 and now 12500 the difference is 2500, which is
                            // under 3000, so the splash route is taken with type 2.
                            if (abs(curTime - startTime) < 3000L) {
                                firstLaunch = false
                                SplashActivity.start(context, 2, countInt, extraInt)
                                return
                            }
                        }
                        MainActivity.start(context, countInt, extraInt)
                        firstLaunch = false
                    }
                }

                routePathTwo -> {

                }

                routePathThree -> {

                }
            }
        }
    }
}
