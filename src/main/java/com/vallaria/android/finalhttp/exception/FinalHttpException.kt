/*
 * Base exception carrying a string code, message, underlying throwable and optional payload; msg
 * also becomes the Exception message.
 */
package com.vallaria.android.finalhttp.exception

open class FinalHttpException(
    val code: String?, val msg: String,
    val realException: Throwable?, val data: Any? = null
) : Exception(msg) {
    companion object {
        const val CODE_ERROR_LOCAL_UNKNOWN = -999
        const val MSG_ERROR_LOCAL_UNKNOWN = "请求失败"
    }
}
