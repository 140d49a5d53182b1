package com.peltenia.video.utils

import lifecycle.LifecycleHolder

/**
 * The floating window's lifecycle, following the main screen: resumed with it, released when it goes.
 */
object AppLifecycleHelper {
    /**
     * One holder per lifetime of the main screen.
     */
    private var holder: LifecycleHolder = FloatingWindowLifecycleFactory()

    fun resume() {
        holder.resume()
    }

    fun release() {
        holder.release()
        // A released holder is never reused; the next resume works on a fresh one.
        holder = FloatingWindowLifecycleFactory()
    }
}
