/*
 * Times a call from just before proceed() to just after it returns, logs one line and hands back
 * the response unchanged.
 */
package com.peltenia.video.app.network

import com.vallaria.common.utils.YLog
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * release 包日志拦截器：只记下请求方法、路径、响应码和耗时，不读请求体与响应体
 * （debug 包由 LogInterceptor 记完整日志）。
 */
class ReleaseOnlyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // The time is truncated to whole ms, so 1,999,999 ns logs as 1ms; if proceed throws, no
        // line is logged.
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        YLog.i("ReleaseOnlyInterceptor", "${request.method} ${request.url.encodedPath} -> ${response.code} (${ms}ms)")
        return response
    }
}
