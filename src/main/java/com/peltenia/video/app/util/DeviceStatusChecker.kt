/*
 * Runs two device checks: whether a SIM is present, and whether a Settings.Secure flag resolved at
 * run time is on. Both checks are skipped when StatusChecker reports a bypass.
 */
package com.peltenia.video.app.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.ext.util.logd
import strings.StringResolver

object DeviceStatusChecker {
    // Callers reach it as DeviceStatusChecker.instance
    @JvmField
    val instance: DeviceStatusChecker = this

    @JvmField
    val key: String = StringResolver.resolve("", "")
    private var cachedValue = ""

    fun isSimReady(context: Context): Boolean {
        if (StatusChecker.isCheckBypassed()) {
            return true
        }
        // Any failure, such as the service not being a TelephonyManager, counts as a ready SIM.
        // Only an unknown or absent state gives false.
        return try {
            val tm = context.getSystemService(StringResolver.resolve("", ""))
            val state = (tm as TelephonyManager).simState
            (StringResolver.resolve("", "") + state).logd(StringResolver.resolve("", ""))
            state != TelephonyManager.SIM_STATE_UNKNOWN && state != TelephonyManager.SIM_STATE_ABSENT
        } catch (e: Exception) {
            true
        }
    }

    fun isAdbEnabledSafe(context: Context): Boolean {
        // A bypass gives false here but true in isSimReady.
        return if (StatusChecker.isCheckBypassed()) return false else isAdbEnabled(context)
    }

    fun isAdbEnabled(context: Context): Boolean {
        var enabled = false
        try {
            // A missing setting reads as the default 0 and so gives false. Any Throwable is logged
            // and also leaves the result false.
            enabled = Settings.Secure.getInt(
                context.contentResolver,
                StringResolver.resolve("", ""),
                0
            ) > 0
            LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + enabled)
        } catch (t: Throwable) {
            LogUtils.e(StringResolver.resolve("", ""), StringResolver.resolve("", ""), t)
        }
        return enabled
    }
}
