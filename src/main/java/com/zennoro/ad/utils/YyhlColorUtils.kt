/*
 * Parses color strings through a chain of fallbacks and tests brightness. Every parseColor
 * overload ends in the four-argument form, which tries colorStr, then defaultColorStr, then
 * returns defaultColor. defaultColor is opaque white (-1) unless the caller gives one. A bad
 * colorStr is logged and, when AdLog.DEBUG is set, also shown as a toast.
 */
package com.zennoro.ad.utils

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils

object YyhlColorUtils {

    const val DEFAULT_TEXT_HIGHLIGHT_RED_HEX = 0xfff04a34.toInt()
    fun parseColor(colorStr:String?):Int{
        // Routes to the overload with a String default, so the final fallback is white.
        return this.parseColor(colorStr,"")
    }

    fun parseColor(colorStr:String?,defaultColor:Int):Int{
        return this.parseColor(colorStr,"",defaultColor)
    }
    fun parseColor(colorStr:String?,defaultColorStr:String?=""):Int{
        return this.parseColor(colorStr,defaultColorStr,-0x1)
    }

    /**
     * A null or empty string skips to the next fallback without throwing. An invalid value such as
     * "#ZZZ" throws inside Color.parseColor, is caught and falls through, so parseColor("#ZZZ",
     * "#000000", 0) returns opaque black.
     */
    fun parseColor(colorStr:String?,defaultColorStr:String?,defaultColor:Int):Int{
        try {
            if (colorStr != null && colorStr.length > 0) {
                return Color.parseColor(colorStr)
            }
        } catch (exception: Exception) {
            if (AdLog.DEBUG) {
                AdLog.e("YColorUtils", "parseColor Exception colorStr = "+colorStr)
                ToastUtils.showShort("颜色值格式错误："+colorStr)
            }
        }

        try {
            if (defaultColorStr != null && defaultColorStr.length > 0) {
                return Color.parseColor(defaultColorStr)
            }
        } catch (exception2: Exception) {
            AdLog.e("YColorUtils", "parseColor Exception defaultColorStr = "+defaultColorStr)
        }

        return defaultColor

    }
    fun isLightColor(color: Int):Boolean{
        // Weighted luma (0.299R + 0.587G + 0.114B) / 255, inverted into darkness; alpha is
        // ignored. White gives darkness 0, which counts as light. Pure red gives 1 - 0.299 =
        // 0.701, which does not.
        var darkness:Double = 1-(0.299*Color.red(color)+0.587* Color.green(color)+0.114* Color.blue(color))/255
        return darkness<0.5
    }

    @JvmStatic
    fun getDefaultStatusBarColor(color: Int): Int {
        return getDefaultStatusBarColor(0x19000000, color)
    }

    @JvmStatic
    fun getDefaultStatusBarColor(alpha:Int,color:Int):Int{
        return color
    }
}
