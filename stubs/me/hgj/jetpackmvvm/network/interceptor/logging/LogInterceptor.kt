// Stand-in for JetpackMvvm's LogInterceptor (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.util.concurrent.TimeUnit

/** Logs each request (method, URL, text body) and its response (code, time, body) when jetpackMvvmLog is on. */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!jetpackMvvmLog) return chain.proceed(request)

        val body = request.body
        val requestText = if (body != null && !body.isOneShot() && !body.isDuplex() && isText(body.contentType()?.type, body.contentType()?.subtype)) {
            Buffer().also { body.writeTo(it) }.readUtf8()
        } else {
            body?.let { "(${it.contentType()}, ${it.contentLength()} bytes)" } ?: ""
        }
        Log.d(TAG, "--> ${request.method} ${request.url} $requestText")

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val type = response.body?.contentType()
        val responseText = if (isText(type?.type, type?.subtype)) response.peekBody(MAX_BODY).string() else "($type)"
        Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms) $responseText")
        return response
    }

    private fun isText(type: String?, subtype: String?): Boolean =
        type == "text" || subtype == "json" || subtype == "xml" || subtype == "x-www-form-urlencoded"

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_BODY = 1024L * 1024L
    }
}
