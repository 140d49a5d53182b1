/*
 * Lazily looks up a class by a resolved name, then its static instance through a no-argument
 * method and two declared fields made accessible. Each lazy value is computed on first access
 * without locking.
 */
package com.peltenia.video.utils

import android.util.Log
import strings.StringResolver
import java.lang.reflect.Field

object Window {

    private val windowManagerClass: Class<*>? by lazy(mode = LazyThreadSafetyMode.NONE) {
        try {
            // A missing class is logged and yields null, which makes every dependent lazy value
            // null too.
            Class.forName(StringResolver.resolve("", ""))
        } catch (e: Throwable) {
            Log.w(StringResolver.resolve("", ""), e)
            null
        }
    }
    private val windowManagerInstance: Any? by lazy(mode = LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getMethod(StringResolver.resolve("", ""))?.invoke(null)
    }

    private val mViewsField: Field? by lazy(mode = LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getDeclaredField(StringResolver.resolve("", ""))?.apply {
            isAccessible = true
        }
    }
    private val mParams: Field? by lazy(mode = LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getDeclaredField(StringResolver.resolve("", ""))?.apply {
            isAccessible = true
        }
    }
}
