/*
 * Keeps the chat font size and vibration switch in the chat_settings SharedPreferences file, with
 * an in-memory copy of each value. init must run before any getter or setter, because prefs is
 * lateinit. A getter reads storage only while its cached value is null, and a setter updates the
 * cache first and then saves.
 */
package com.zalsarel.deepspeekznai.util

import android.content.Context
import android.content.SharedPreferences

/**
 * 设置管理器，负责读写 SharedPreferences 中的应用设置。
 *
 * 使用前必须调用 [init] 初始化。
 */
object SettingsManager {

    /** 字体大小选项 */
    enum class FontSize(val displayName: String, val textSize: Float) {
        SMALL("小", 14f),
        MEDIUM("中", 16f),
        LARGE("大", 18f);

        companion object {
            fun fromName(name: String): FontSize {
                // An unknown or renamed stored name falls back to MEDIUM instead of throwing.
                return values().firstOrNull { it.name == name } ?: MEDIUM
            }
        }
    }

    private const val PREFS_NAME = "chat_settings"
    private const val KEY_FONT_SIZE = "chat_font_size"
    private const val KEY_VIBRATION_ENABLED = "chat_vibration_enabled"

    /**
     * Any getter or setter called before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private var fontSize: FontSize? = null
    private var isVibrationEnabled: Boolean? = null

    /**
     * 初始化设置管理器。
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // 重置缓存，确保重新初始化时读取最新值
        fontSize = null
        isVibrationEnabled = null
    }

    /** 获取当前字体大小设置 */
    fun getFontSize(): FontSize {
        if (fontSize == null) {
            // If the key was never written, the stored default is MEDIUM's name.
            val name = prefs.getString(KEY_FONT_SIZE, FontSize.MEDIUM.name)
            fontSize = FontSize.fromName(name ?: FontSize.MEDIUM.name)
        }
        return fontSize!!
    }

    /** 设置字体大小 */
    fun setFontSize(size: FontSize) {
        fontSize = size
        // apply() writes to disk in the background, but the cache is already set, so the next
        // getFontSize returns the new size at once.
        prefs.edit().putString(KEY_FONT_SIZE, size.name).apply()
    }

    /** 获取震动开关状态 */
    fun isVibrationEnabled(): Boolean {
        if (isVibrationEnabled == null) {
            // If the switch was never saved, vibration counts as enabled.
            isVibrationEnabled = prefs.getBoolean(KEY_VIBRATION_ENABLED, true)
        }
        return isVibrationEnabled!!
    }

    /** 设置震动开关 */
    fun setVibrationEnabled(enabled: Boolean) {
        isVibrationEnabled = enabled
        prefs.edit().putBoolean(KEY_VIBRATION_ENABLED, enabled).apply()
    }
}
