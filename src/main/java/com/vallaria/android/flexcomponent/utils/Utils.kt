/*
 * Color and dimension helpers: color parsing with a transparent fallback, combining a hex RGB
 * color with a percent opacity, and dp-to-pixel conversion.
 */
package com.vallaria.android.flexcomponent.utils

import android.content.Context
import android.graphics.Color
import kotlin.math.roundToInt

object Utils {
    fun parseColorSafe(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.TRANSPARENT
        }
    }

    fun convertToARGB(colorHex: String, opacityPercentage: Int): Int {
        //Convert [0,100] to [0,255]
        val opacity = opacityPercentage * 2.55

        return try {
            // For example, 40% gives 102, formatted as "66", so "#FF0000" becomes "#66FF0000".
            val hexOpacity = String.format("%02X", opacity.roundToInt()) //Convert decimal to hexadecimal
            // Expects a leading '#' followed by six RGB digits; eight digits, or an opacity over
            // 100, make the string invalid and fall back to white.
            val rgb = colorHex.substring(1) //Remove the '#'
            Color.parseColor("#${hexOpacity}${rgb}") //Convert to ARGB format
        } catch (e: Exception) {
            e.printStackTrace()
            //If conversion fails, return opaque white
            Color.parseColor("#FFFFFF")
        }
    }

    fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 becomes 28px.
        return (dp * scale + 0.5f).toInt()
    }
}
