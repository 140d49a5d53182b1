/*
 * Stores the optional hooks that BaseDataSource.enqueueReal invokes during a request. Each setter
 * replaces any earlier lambda, and hooks left unset are skipped through safe calls. onFinished
 * runs after the success, failure or cancel path has been taken.
 */
package com.vallaria.android.finalhttp.datasource

import com.vallaria.android.finalhttp.exception.FinalHttpException

open class BaseRequestCallback {

    /**
     * Internal, so code outside this module registers hooks only through the setter functions
     * below.
     */
    internal var onStart: (() -> Unit)? = null

    internal var onCancelled: (() -> Unit)? = null

    internal var onFinished: (() -> Unit)? = null

    internal var onFailed: ((FinalHttpException) -> Unit)? = null

    /**
     * 请求开始
     */
    fun onStart(block: () -> Unit) {
        onStart = block
    }

    /**
     * 请求被取消
     */
    fun onCancelled(block: () -> Unit) {
        onCancelled = block
    }

    /**
     * 请求完成（正常、异常、被取消的情况都会执行）
     */
    fun onFinished(block: () -> Unit) {
        onFinished = block
    }

    /**
     * 请求失败（请求过程中或者返回数据中出现异常）
     */
    fun onFailed(block: (FinalHttpException) -> Unit) {
        onFailed = block
    }
}
