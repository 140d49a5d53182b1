/*
 * Stores a suspending success handler, set through onSuccess and kept in an internal field.
 */
package com.vallaria.android.finalhttp.datasource

/**
 * api请求回调
 */
class RequestCallback<Data> : BaseRequestCallback() {
    internal var onSuccess: (suspend (data: Data) -> Unit)? = null

    fun onSuccess(block: suspend (data: Data) -> Unit) {
        onSuccess = block
    }
}
