package com.peltenia.video.app.util

import com.yy.common.safe.DebugFlags

/**
 * Whether the device status checks (SIM, adb) are bypassed: the anti-fraud ignore debug flag.
 */
object StatusChecker {
    /**
     * Not cached here; each call reads the flag afresh.
     */
    fun isCheckBypassed(): Boolean = DebugFlags.isIgnoreAntiFraud()
}
