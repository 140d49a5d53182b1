/*
 * Builds drawables and color state lists for selectable UI: a tinted copy of a drawable resource,
 * a solid oval ripple in one color, and text colors that change when selected. The selected text
 * color can be chosen by contrast against the given color using isDark. The disabled and default
 * colors come from the current theme through resolveColor.
 */
package ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ShapeDrawables {

    private fun createOvalDrawable(@ColorInt color: Int): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Both gradient stops use the same color, so the oval is a solid fill.
            colors = intArrayOf(color, color)
        }
    }

    @CheckResult
    fun tintDrawable(
        context: Context,
        @DrawableRes
        id: Int,
        @ColorInt
        color: Int
    ): Drawable {
        // mutate keeps the tint off other drawables loaded from the same resource, and !! throws
        // if the id resolves to no drawable.
        val drawable: Drawable = ContextCompat.getDrawable(context, id)!!.mutate()
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        // Alpha comes from the tint color, so a half-transparent color also fades the whole
        // drawable.
        drawable.alpha = Color.alpha(color)
        return drawable
    }

    @CheckResult
    fun createRippleDrawable(@ColorInt color: Int): Drawable {
        val backgroundDrawable: Drawable = createOvalDrawable(color)
        val rippleColor: ColorStateList = ColorStateList.valueOf(color)
        val mask: StateListDrawable = StateListDrawable().apply {
            addState(
                intArrayOf(
                    android.R.attr.state_selected
                ),
                backgroundDrawable
            )
        }
        return RippleDrawable(rippleColor, mask, backgroundDrawable)
    }

    @CheckResult
    fun createTextColorStateList(
        context: Context,
        @ColorInt
        color: Int,
        autoContrast: Boolean = true
    ): ColorStateList {
        // States are matched in order: disabled, then enabled and not selected, then enabled and
        // selected. The colors array below must keep this order.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(
                android.R.attr.state_enabled,
                -android.R.attr.state_selected
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                android.R.attr.state_selected
            )
        )
        // Resolved through resolveColor with no fallback, so an unset theme attribute yields
        // transparent.
        val onDisabledColor: Int =
            context.resolveColor(android.R.attr.textColorPrimaryDisableOnly)
        val defaultColor: Int = context.resolveColor(android.R.attr.textColorPrimary)
        // Example: navy 0xFF000080 gives darkness 1 - 0.114*128/255 ≈ 0.94, so selected text is
        // white.
        val selectedColor: Int = if (autoContrast) {
            if (isDark(
                    color
                )
            ) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        } else {
            color
        }
        val colors: IntArray = intArrayOf(
            onDisabledColor,
            defaultColor,
            selectedColor
        )
        return ColorStateList(
            states,
            colors
        )
    }

}
