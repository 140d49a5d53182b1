/*
 * Builds theme colors from stored preferences. It reads a primary color from the default
 * SharedPreferences, with colorPrimary as the fallback, and builds ColorStateLists that pair that
 * color or a given color with colorGray. It also reads an integer mode from a named MMKV instance.
 */
package com.peltenia.video.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.zalsarel.lxyzs.R
import com.tencent.mmkv.MMKV
import strings.StringResolver

object ThemeColors {
    // Callers reach it as ThemeColors.instance
    @JvmField
    val instance: ThemeColors = this

    
    fun getThemeColor(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val original = ContextCompat.getColor(context, R.color.colorPrimary)
        val selected = prefs.getInt(StringResolver.resolve("", ""), original)
        // Only the value 0 (Color.TRANSPARENT) or a color with alpha 255 is kept. For example, a
        // stored 0x80FF0000 falls back to colorPrimary.
        return if (selected == Color.TRANSPARENT || Color.alpha(selected) == 255) {
            selected
        } else {
            original
        }
    }

    fun createColorStateList(selectedColor: Int): ColorStateList {
        val colors = intArrayOf(selectedColor, ContextCompat.getColor(Utils.getApp(), R.color.colorGray))
        // The first state set matches checked views, and the empty set matches everything else, so
        // unchecked items get colorGray.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked), intArrayOf())
        return ColorStateList(states, colors)
    }

    fun createThemeColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getThemeColor(context), ContextCompat.getColor(context, R.color.colorGray))
        val states = arrayOf(intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked), intArrayOf())
        return ColorStateList(states, colors)
    }

    fun getStoredThemeMode(): Int {
        // An absent key reads as 2.
        return MMKV.mmkvWithID(StringResolver.resolve("", "")).decodeInt(StringResolver.resolve("", ""), 2)
    }

    fun createPrimaryColorStateList(context: Context): ColorStateList {
        val colors = intArrayOf(getThemeColor(context))
        // A single empty state set applies the theme color in every state.
        val states = arrayOf(intArrayOf())
        return ColorStateList(states, colors)
    }
}
