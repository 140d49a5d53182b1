package com.peltenia.video.app.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson of the network layer: Retrofit's converter (NetworkApi) and TokenOutInterceptor
 * parse the server's envelope with it.
 */
object GsonFactory {

    /**
     * Built on first use; every caller shares this one default-configured instance.
     */
    private val instance: Gson by lazy { GsonBuilder().create() }

    fun gson(): Gson = instance
}
