/*
 * Provides a luma-weighted darkness test for colors and a helper that swaps a color's alpha for a
 * 0..1 fraction.
 */
package ui

import android.graphics.Color
import androidx.annotation.ColorInt

inline fun isDark(color: Int, threshold: Double = 0.5): Boolean {
    return if (color == Color.TRANSPARENT) {
        false
    } else {
        // Example: pure red gives 1 - 0.299 = 0.701, which counts as dark at the default 0.5. Only
        // the value 0 is treated as transparent and light.
        val darkness: Double = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        darkness >= threshold
    }
}

@ColorInt
inline fun withAlpha(@ColorInt color: Int, alpha: Float): Int {
    val alphaInt = (255 * alpha).toInt()
    return Color.argb(alphaInt, Color.red(color), Color.green(color), Color.blue(color))
}
