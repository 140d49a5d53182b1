// Stand-in for LoadSir's LoadSir (com.kingja.loadsir, not on Maven Central), written from this app's callers.
package com.kingja.loadsir.core

import com.kingja.loadsir.callback.Callback

/**
 * Global LoadSir setup. The app only registers its callbacks and the default one; nothing in it
 * registers a target view, so there is no LoadService here.
 */
class LoadSir private constructor(builder: Builder) {

    private val callbacks: List<Callback> = builder.callbacks.toList()
    private val defaultCallback: Class<out Callback>? = builder.defaultCallback

    class Builder internal constructor() {
        internal val callbacks = mutableListOf<Callback>()
        internal var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks += callback }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        /** Makes this configuration the global default. */
        fun commit() {
            // Never read in this stub. LoadSir itself hands this out through getDefault() for
            // register calls.
            default = LoadSir(this)
        }
    }

    companion object {
        @Volatile
        private var default: LoadSir? = null

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
