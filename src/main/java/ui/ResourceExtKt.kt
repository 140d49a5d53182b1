/*
 * Provides TypedArray readers that call a fallback when a styled attribute is unset.
 */
package ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat

////////////////////////////////////////////////////////////////////////////////////////////////////
// typed array
////////////////////////////////////////////////////////////////////////////////////////////////////

@ColorInt
fun TypedArray.color(
    @StyleableRes index: Int,
    fallback: () -> Int
): Int {
    // 0 stands for unset here, so a color attribute set to fully transparent black also falls
    // back.
    val color = getColor(index, 0)
    return if (color == 0) fallback() else color
}

fun TypedArray.font(
    context: Context,
    @StyleableRes index: Int,
    fallback: () -> Typeface
): Typeface {
    val fontResId = getResourceId(index, 0)
    // The fallback runs both when the font attribute has no resource id and when
    // ResourcesCompat.getFont returns null for that id.
    return if (fontResId == 0) fallback() else ResourcesCompat.getFont(context, fontResId) ?: fallback()
}
