package com.peltenia.video.app.util

import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import strings.StringResolver

/**
 * App-level state: the ad SDK's app id (hidden), whether the app is in the foreground
 * and whether its notifications are enabled.
 */
object AppState {
    /**
     * Resolved once, when AppState is first loaded.
     */
    @JvmField
    val appId: String = StringResolver.resolve("", "")

    @JvmStatic
    fun isActive(): Boolean = AppUtils.isAppForeground()

    /**
     * Reads Utils.getApp(), so Utils must already be set up (AppHelper.initialize).
     */
    @JvmStatic
    fun isEnabled(): Boolean = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()

    // The two flags reports carry: notifications enabled, app in the foreground
    fun getPrimaryValue(): Boolean = isEnabled()

    fun getSecondaryValue(): Boolean = isActive()
}
