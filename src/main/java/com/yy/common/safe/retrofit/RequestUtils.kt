package com.yy.common.safe.retrofit

/**
 * Request helper of the safe SDK; holds the log tag of its requests.
 */
class RequestUtils {
    private val logTag = "=yysafe=request="

    fun getLogTag(): String = logTag

    companion object {
        /**
         * Created on first access and then shared. Nothing resets it.
         */
        val instance: RequestUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RequestUtils() }
    }
}
