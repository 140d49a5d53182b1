/*
 * Maps the active SafeModeConditions mode to a fixed integer code. Modes one, two and three are
 * checked in that order, so the first true one wins, and 0 means none matched. Both code getters
 * also log when the stored user flag is set.
 */
package com.peltenia.video.utils

import com.vallaria.common.utils.YLog
import strings.StringResolver

object PlatformHelper {
    // Callers reach it as PlatformHelper.instance
    @JvmField
    val instance: PlatformHelper = this


    @JvmField
    val logTag = StringResolver.resolve("", "")

    fun getPlatformCode(): Int {
        val strongMode = UserSettings.isStoredFlagSet()
        if (strongMode) {
            YLog.i(logTag, StringResolver.resolve("", ""))
        }
        return when {
            SafeModeConditions.isModeOne() -> 17251
            SafeModeConditions.isModeTwo() -> 17772
            SafeModeConditions.isModeThree() -> 17994
            else -> 0
        }
    }

    /**
     * Gives the same result as getPlatformCode under the same conditions.
     */
    fun getPlatformCodeAlt(): Int {
        val strongMode = UserSettings.isStoredFlagSet()
        if (strongMode) {
            YLog.i(logTag, StringResolver.resolve("", ""))
        }
        return when {
            SafeModeConditions.isModeOne() -> 17251
            SafeModeConditions.isModeTwo() -> 17772
            SafeModeConditions.isModeThree() -> 17994
            else -> 0
        }
    }

    /**
     * True exactly when the code getters would return a nonzero value.
     */
    fun isPlatformSupported(): Boolean {
        return SafeModeConditions.isModeOne() ||
            SafeModeConditions.isModeTwo() ||
            SafeModeConditions.isModeThree()
    }
}
