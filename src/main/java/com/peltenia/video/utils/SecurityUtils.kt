package com.peltenia.video.utils

import app.network.DeviceInfoUtils
import com.blankj.utilcode.util.Utils

/**
 * The device is safe when it looks neither like an emulator nor rooted.
 */
object SecurityUtils {
    fun isSafe(): Boolean {
        val context = Utils.getApp()
        // True only when both checks pass.
        return !DeviceInfoUtils.isDeviceFlagged(context) && !DeviceInfoUtils.isSystemFlagged(context)
    }
}
