package com.peltenia.video.app.util

import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import strings.StringResolver

/**
 * App-level state: the ad SDK's app id and key (hidden), whether the app is in the foreground
 * and whether its notifications are enabled.
 */
object AppState {
    @JvmField
    val appId: String = StringResolver.resolve("", "")

    @JvmField
    val appKey: String = StringResolver.resolve("", "")

    @JvmStatic
    fun isActive(): Boolean = AppUtils.isAppForeground()

    @JvmStatic
    fun isEnabled(): Boolean = NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
}
