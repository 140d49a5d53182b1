/*
 * Thin wrappers over android.util.Log that check YPropertyUtils.isLogEnabled on every call, so
 * switching the property takes effect on the next call. A null message is logged as the text
 * "null" through toString.
 */
package com.vallaria.common.utils

import android.util.Log

/**
 * Log output of the common library: written only when the debug.clean.log.enabled property is "1"
 * (YPropertyUtils.isLogEnabled), otherwise dropped.
 */
object YLog {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        if (YPropertyUtils.isLogEnabled()) Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        if (YPropertyUtils.isLogEnabled()) Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun w(tag: String?, msg: String?) {
        if (YPropertyUtils.isLogEnabled()) Log.w(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        if (YPropertyUtils.isLogEnabled()) Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?, tr: Throwable?) {
        if (YPropertyUtils.isLogEnabled()) Log.e(tag, msg.toString(), tr)
    }
}
