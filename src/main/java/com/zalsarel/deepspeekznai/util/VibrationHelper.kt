/*
 * Gives one-shot haptic feedback only when the vibration setting is on. The public short and long
 * calls check SettingsManager.isVibrationEnabled() and pass a fixed duration to the private
 * vibrate, which picks the vibrator source and then the vibration call by API level.
 */
package com.zalsarel.deepspeekznai.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * 震动工具类
 * 提供统一的震动反馈功能，兼容不同Android版本
 */
object VibrationHelper {

    /**
     * 执行震动
     * @param context 上下文
     * @param milliseconds 震动时长（毫秒）
     */
    private fun vibrate(context: Context, milliseconds: Long) {
        try {
            // From API 31 the default vibrator comes from VibratorManager, and older levels read
            // the Vibrator service directly. If either cast fails the result is null, and nothing
            // vibrates.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }

            vibrator?.let {
                // VibrationEffect needs API 26, so lower levels use the deprecated call that takes
                // only a duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0+ 使用 VibrationEffect
                    it.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    // Android 7.1 及以下使用传统方式
                    @Suppress("DEPRECATION")
                    it.vibrate(milliseconds)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 长震动 (100ms)，仅在设置中开启震动时生效
     */
    fun vibrateLong(context: Context) {
        if (!SettingsManager.isVibrationEnabled()) return
        vibrate(context, 100)
    }

    /**
     * 短震动 (50ms)，仅在设置中开启震动时生效
     */
    fun vibrateShort(context: Context) {
        if (!SettingsManager.isVibrationEnabled()) return
        vibrate(context, 50)
    }
}
