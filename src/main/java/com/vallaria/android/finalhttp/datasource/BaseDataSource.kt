/*
 * Base for data sources that run calls on one Api interface inside a given coroutine scope.
 * enqueueReal launches the work and invokes the callback hooks in a fixed order: start, then
 * success or failure or cancel, then finished. executeApi calls the lazily created service and
 * turns transport errors and unsuccessful CommonResult values into FinalHttpException.
 * handleException then routes that exception to onFailed or onCancelled. Subclasses may override
 * generateException and exceptionFormat.
 */
package com.vallaria.android.finalhttp.datasource

import com.vallaria.android.finalhttp.FinalHttpManager
import com.vallaria.android.finalhttp.entity.CommonResult
import com.vallaria.android.finalhttp.exception.FinalHttpException
import com.vallaria.android.finalhttp.exception.LocalErrorException
import com.vallaria.android.finalhttp.exception.ServiceErrorException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * @description : 数据请求处理基类
 */
abstract class BaseDataSource<Api>(
    protected val apiServiceClass: Class<Api>,
    protected val lifecycleScope: CoroutineScope
) {

    /**
     * With Main.immediate, a call made on the main thread runs onStart at once, up to the first
     * suspension, without waiting for a redispatch.
     */
    internal fun <Data> enqueueReal(
        block: suspend (CoroutineScope) -> Data,
        callback: BaseRequestCallback? = null,
        onSuccess: suspend (Data) -> Unit
    ) = lifecycleScope.launch(Dispatchers.Main.immediate) {
        var data: Data
        // 开始
        callback?.onStart?.invoke()
        // Anything thrown by block or onSuccess reaches handleException. The finally block still
        // runs onFinished even when handleException rethrows.
        try {
            // 先判断是否已取消、没取消就往下执行
            ensureActive()
            // 挂起等待请求执行完
            data = coroutineScope {
                block(this)
            }
            // 请求完成后，先判断是否已取消、没取消就往下执行
            ensureActive()
            onSuccess(data)
        } catch (throwable: Throwable) {
            handleException(throwable, callback)
        } finally {
            // 结束
            callback?.onFinished?.invoke()
        }
    }

    /**
     * Created on the first executeApi call. If FinalHttpManager is not initialized yet, getApi's
     * RuntimeException is thrown inside the try below and becomes a LocalErrorException.
     */
    private val apiService: Api by lazy {
        FinalHttpManager.instance.getApi(apiServiceClass)
    }

    // 统一处理接口数据返回结果
    internal suspend fun <Data> executeApi(function: suspend (Api) -> CommonResult<Data>): Data? {
        val result: CommonResult<Data> = try {
            function(apiService)
        } catch (throwable: Throwable) {
            // 网络请求出错了（服务返回失败状态码也会进这里）
            throw generateException(throwable)
        }
        // 网络请求成功了，检查网络请求后的处理
        return try {
            // 检查是否请求成功
            result.also {
                // A non-success result throws ServiceErrorException, which the catch passes
                // through generateException unchanged. A success returns respData, which may be
                // null.
                if (!it.isSuccess()) {
                    // 返回的不是成功状态
                    throw ServiceErrorException(result)
                }
            }.respData
            // 返回成功状态，返回相应数据
        } catch (throwable: Throwable) {
            // 服务器没问题，请求正确，但是检查数据的时候出问题了（比如空指针、类未找到等运行时异常）
            throw generateException(throwable)
        }
    }

    // 生成异常
    // 可以子类重写转成自定义异常
    protected open fun generateException(throwable: Throwable): FinalHttpException {
        // Returning FinalHttpException subclasses as they are keeps a ServiceErrorException from
        // being wrapped a second time.
        return if (throwable is FinalHttpException) {
            // 服务返回异常
            throwable
        } else {
            // 本地客户端异常
            LocalErrorException(throwable)
        }
    }

    // 统一处理异常
    fun handleException(
        throwable: Throwable,
        callback: BaseRequestCallback?
    ) {
        when (throwable) {
            is FinalHttpException -> {
                // Only a FinalHttpException whose realException is a CancellationException counts
                // as a cancel. Any other FinalHttpException goes to onFailed.
                if (throwable.realException is CancellationException) {
                    // 取消异常就调用取消回调
                    callback?.onCancelled?.invoke()
                } else {
                    callback?.onFailed?.invoke(throwable)
                }
            }

            else -> {
                // 未知异常（应该没有这种异常才对）
                // 其他错误直接向上抛出
                throw throwable
            }
        }
    }

    /**
     * Errors with ConnectException, SocketTimeoutException or UnknownHostException as
     * realException all map to one fixed network message. A different or null realException falls
     * back to msg.
     */
    protected open fun exceptionFormat(httpException: FinalHttpException): String {
        return httpException.realException?.let { realException ->
            when (realException) {
                is ConnectException,
                is SocketTimeoutException,
                is UnknownHostException -> "连接超时，请检查您的网络设置"
                else -> httpException.msg
            }
        } ?: httpException.msg
    }

}
