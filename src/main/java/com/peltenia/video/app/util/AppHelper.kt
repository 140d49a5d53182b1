package com.peltenia.video.app.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * One-time set-up of the process-wide helpers (utilcode's Utils, which SPUtils/ToastUtils/
 * Utils.getApp() need); safe to call more than once.
 */
object AppHelper {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        // The volatile read skips the lock once set. The second check inside the lock stops two
        // racing threads from both calling Utils.init.
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            Utils.init(context.applicationContext as Application)
            initialized = true
        }
    }
}
