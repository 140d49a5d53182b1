/*
 * Logs OkHttp traffic to Logcat under the ReportHttpLog tag, with the level passed at construction
 * setting how much detail is written. intercept logs the request, times chain.proceed, then passes
 * the response to logResponse, which may return a rebuilt Response carrying the same body bytes.
 * Request and response bodies are decoded with their declared charset or UTF-8 and handed to
 * writeChunked, which splits long text into separate Log.d calls. Levels compare by declaration
 * order, so each level also logs everything the lower ones do.
 */
package com.zennoro.yoyoreport.net

import android.util.Log
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Report SDK 专用 HTTP 日志拦截器
 * 
 * 功能特性：
 * 1. 支持详细的网络请求日志记录
 * 2. 可配置的日志级别
 * 3. 支持超长报文自动切片
 * 4. 请求耗时统计
 */
internal class LoggingInterceptor(
    private val level: LogLevel = LogLevel.BODY
) : Interceptor {

    companion object {
        /**
         * Upper length of one Log.d call; a 7000-character body, for example, prints as segments
         * of 3000, 3000 and 1000.
         */
        private const val DEFAULT_LOG_CHUNK_LIMIT = 3000
        private val UTF8_CHARSET = Charset.forName("UTF-8")

        /** 按固定长度切分并打印，防止单条日志超过 Logcat 单条上限 */
        private fun writeChunked(tag: String, message: String) {
            if (message.length <= DEFAULT_LOG_CHUNK_LIMIT) {
                Log.d(tag, message)
                return
            }
            var offset = 0
            while (offset < message.length) {
                // end is clamped to the message length, so the last segment may be shorter, and
                // moving offset to end stops the loop once the whole message is printed.
                val end = minOf(offset + DEFAULT_LOG_CHUNK_LIMIT, message.length)
                val segment = message.substring(offset, end)
                Log.d(tag, segment)
                offset = end
            }
        }
    }

    /**
     * 日志级别枚举
     */
    enum class LogLevel {
        /** 无日志 */
        NONE,
        /** 只记录基本信息（请求/响应行） */
        BASIC,
        /** 记录头部信息 */
        HEADERS,
        /** 记录完整信息（包括请求/响应体） */
        BODY
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        
        // 记录请求
        if (level >= LogLevel.BASIC) {
            // LogLevel compares by ordinal, so BASIC, HEADERS and BODY all log the request while
            // NONE skips it.
            logRequest(request)
        }

        // 测量请求耗时
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and rethrown unchanged, so the caller still gets the original
            // exception and no response is logged.
            Log.e("ReportHttpLog", "HTTP request failed: ${e.message}", e)
            throw e
        }
        
        // Elapsed nanoseconds become fractional milliseconds; 12,345,678 ns gives 12.345678,
        // printed as 12.3ms in logResponse.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000.0

        // 记录响应
        return if (level >= LogLevel.BASIC) {
            logResponse(response, tookMs)
        } else {
            // At NONE the response from the chain is returned untouched.
            response
        }
    }

    /**
     * 记录请求信息
     */
    private fun logRequest(request: Request) {
        Log.d("ReportHttpLog", "→→→ Request Start →→→")
        
        // 基本信息
        Log.d("ReportHttpLog", "URL: ${request.url}")
        Log.d("ReportHttpLog", "Method: ${request.method}")

        // 详细信息
        if (level >= LogLevel.HEADERS) {
            Log.d("ReportHttpLog", "Headers:\n${request.headers}")
        }

        if (level >= LogLevel.BODY && request.body != null) {
            try {
                val buffer = Buffer()
                // The body is written into a separate buffer only for logging; an IOException here
                // produces a warning and the request still proceeds.
                request.body!!.writeTo(buffer)
                val charset = request.body!!.contentType()?.charset(UTF8_CHARSET) ?: UTF8_CHARSET
                val bodyText = buffer.readString(charset)
                Log.d("ReportHttpLog", "Body:")
                writeChunked("ReportHttpLog", bodyText)
            } catch (e: IOException) {
                Log.w("ReportHttpLog", "Failed to log request body", e)
            }
        }

        Log.d("ReportHttpLog", "→→→ Request End →→→")
    }

    /**
     * 记录响应信息
     */
    private fun logResponse(response: Response, tookMs: Double): Response {
        var result = response
        val responseBody = response.body
        
        Log.d("ReportHttpLog", "←←← Response Start ←←←")

        // 基本信息
        Log.d("ReportHttpLog", "URL: ${response.request.url}")
        Log.d("ReportHttpLog", "Code: ${response.code}")
        Log.d("ReportHttpLog", "Message: ${response.message}")
        Log.d("ReportHttpLog", "Time: ${"%.1f".format(tookMs)}ms")

        // 详细信息
        if (level >= LogLevel.HEADERS) {
            Log.d("ReportHttpLog", "Headers:\n${response.headers}")
        }

        if (level >= LogLevel.BODY && responseBody != null) {
            try {
                // 复制响应体以避免消费原始流
                val bodySource = responseBody.source()
                // Requesting Long.MAX_VALUE bytes pulls the whole body into the source buffer;
                // reading the clone leaves those buffered bytes in place for the rebuilt body.
                bodySource.request(Long.MAX_VALUE)
                val buffer = bodySource.buffer.clone()
                
                // Uses the declared charset when present, otherwise UTF-8, as on the request side.
                val charset = responseBody.contentType()?.charset(UTF8_CHARSET) ?: UTF8_CHARSET
                val bodyText = buffer.readString(charset)
                
                Log.d("ReportHttpLog", "Body:")
                writeChunked("ReportHttpLog", bodyText)
                
                // 创建新的响应对象
                val contentType = responseBody.contentType()
                // The body is rebuilt from the buffered bytes, so downstream readers get them as sent.
                val newResponseBody = bodySource.buffer.snapshot().toResponseBody(contentType)
                
                // If reading the body threw, this replacement is skipped and the original response
                // is returned.
                result = response.newBuilder()
                    .body(newResponseBody)
                    .build()
            } catch (e: IOException) {
                Log.w("ReportHttpLog", "Failed to log response body", e)
            }
        }

        Log.d("ReportHttpLog", "←←← Response End ←←←")
        return result
    }
}
