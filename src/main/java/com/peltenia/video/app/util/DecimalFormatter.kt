/*
 * Formats a number with a pattern from StringResolver and always rounds toward negative infinity,
 * so 2.79 with a one-decimal pattern gives 2.7.
 */
package com.peltenia.video.app.util

import java.math.RoundingMode
import java.text.DecimalFormat
import strings.StringResolver

object DecimalFormatter {
    // Callers (Java) reach it as DecimalFormatter.instance
    @JvmField
    val instance: DecimalFormatter = this

    fun formatFloor(value: Double): String {
        return DecimalFormat(StringResolver.resolve("", "")).apply {
            roundingMode = RoundingMode.FLOOR
        }.format(value)
    }
}
