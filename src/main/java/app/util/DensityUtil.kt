/*
 * Converts dp to pixels and computes indicator slider offsets.
 */
package app.util

import android.content.res.Resources
import app.indicator.IndicatorOptions

object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Uses system display metrics and rounds to nearest: 8 dp at density 2.75 is 22 + 0.5 =
        // 22.5, which truncates to 22.
        return (dp * scale + 0.5f).toInt()
    }

    fun computeItemOffset(indicatorOptions: IndicatorOptions, radius: Float, index: Int): Float {
        // With radius 8, width 16 and spacing 16, index 2 gives 4 + 32 × 2 = 68.
        return radius / 2 + (indicatorOptions.sliderWidth + indicatorOptions.sliderSpacing) * index
    }
    fun halve(value: Float): Float {
        return value / 2
    }
}
