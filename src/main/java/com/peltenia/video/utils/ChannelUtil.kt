package com.peltenia.video.utils

import app.config2.DeviceStateHelper

/**
 * How the app was reached: through the springboard (the deep link that marks its visit time).
 */
object ChannelUtil {
    /**
     * Zero or a negative time reads as not reached through the springboard.
     */
    fun isSpringBoard(): Boolean = DeviceStateHelper.lastSyncTime > 0L
}
