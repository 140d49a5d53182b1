package com.peltenia.video.utils

import com.vallaria.common.utils.YPropertyUtils

/**
 * Debug switches read from Android system properties, so that a tester can set them on a device
 * with `adb shell setprop`; unset properties read as off.
 */
object PropertyUtils {
    // Log output forced on
    @JvmStatic
    val isFlagA: Boolean
        get() = getProperty("debug.yoyo.log", "") == "1"

    // An attribution type forced for testing (0: none)
    @JvmStatic
    val version: Int
        get() = getProperty("debug.yoyo.attribution", "0").toIntOrNull() ?: 0

    /**
     * Only the exact value "1" counts as on; "true" or "yes" read as off.
     */
    @JvmStatic
    fun isFlagEnabled(): Boolean = getProperty("debug.yoyo.flag", "") == "1"

    @JvmStatic
    fun isSecureMode(): Boolean = getProperty("debug.yoyo.secure", "") == "1"

    /**
     * Every switch reads through here; the default is returned when the property is unset.
     */
    @JvmStatic
    fun getProperty(key: String, defaultValue: String): String = YPropertyUtils.getProperty(key, defaultValue)
}
