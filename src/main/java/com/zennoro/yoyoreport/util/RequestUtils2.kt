/*
 * Holds the shared log tag and the success or failure callback used by request helpers.
 */
package com.zennoro.yoyoreport.util

object RequestUtils2 {

    private const val TAG = "YyhlAdRequestUtils"
    val tag:String
    @JvmStatic get() = TAG
    interface RequestResultListener {
        fun onSuccess()
        fun onFailed()
    }

}
