/*
 * Provides theme and resource lookups on Context: a theme attribute resolved as a color, and a
 * dimen resource read as a float.
 */
package ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.CheckResult
import androidx.annotation.DimenRes

@Suppress("unused")
inline fun Context.resolveColor(
    @AttrRes attr: Int,
    noinline fallback: (() -> Int)? = null
): Int {
    val typedArray: TypedArray = theme.obtainStyledAttributes(intArrayOf(attr))
    try {
        val color: Int = typedArray.getColor(0, Color.TRANSPARENT)
        // Transparent doubles as "not found", so an attribute that truly resolves to transparent
        // also triggers the fallback.
        return if (color == Color.TRANSPARENT && fallback != null) {
            fallback()
        } else {
            color
        }
    } finally {
        // Recycled in finally so the TypedArray is released even when fallback throws.
        typedArray.recycle()
    }
}

@Suppress("unused")
@CheckResult
fun Context.getFloat(@DimenRes resId: Int): Float {
    val outValue = TypedValue()
    resources.getValue(resId, outValue, true)
    return outValue.float
}
