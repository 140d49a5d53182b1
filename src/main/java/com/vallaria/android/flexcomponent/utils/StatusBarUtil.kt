/*
 * Sets an activity window's status bar color from a color string; an unparsable string is printed
 * and leaves the window unchanged.
 */
package com.vallaria.android.flexcomponent.utils

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

object StatusBarUtil {

    fun setStatusBarColor(context: Activity, colorHex: String) {
        try {
            val colorInt = Color.parseColor(colorHex)
            context.window.apply {
                // The window must draw system bar backgrounds, or the statusBarColor setting has
                // no effect.
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = colorInt
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
