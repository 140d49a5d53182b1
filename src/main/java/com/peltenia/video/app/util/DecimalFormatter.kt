package com.peltenia.video.app.util

import java.math.RoundingMode
import java.text.DecimalFormat
import strings.StringResolver

object DecimalFormatter {
    fun formatFloor(value: Double): String {
        return DecimalFormat(StringResolver.resolve("", "")).apply {
            roundingMode = RoundingMode.FLOOR
        }.format(value)
    }
}
