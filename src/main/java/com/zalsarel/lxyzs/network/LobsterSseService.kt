/*
 * Keeps one server-sent-events connection per userId and instanceId and turns its events into
 * SseCallback calls. Each connect cancels the previous source and takes a new number from
 * connectionCounter. The listener built for that connect checks the number on every callback, so a
 * replaced or disconnected stream stays silent. active is set by connect and cleared by a failure,
 * a close or disconnect.
 */
package com.zalsarel.lxyzs.network

import com.google.gson.Gson
import com.vallaria.common.utils.YLog
import com.zalsarel.lxyzs.data.model.LobsterSseEvent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import provider.DeviceIdProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * 龙虾智能体的 SSE 长连接。
 * GET {baseUrl}yoyo-earn/lobster/sse?userId=&instanceId= ；每个 data: 是一个 LobsterSseEvent JSON：
 * type "message" 带一段回复（data.id/content/createdAt），type "done" 表示本轮回复结束，
 * 其他 type（如心跳 "ping"）忽略。
 */
class LobsterSseService(
    private val okHttpClient: OkHttpClient
) {
    interface SseCallback {
        fun onMessageReceived(messageId: String, content: String, createdAt: String?)
        fun onTypingFinished()
        fun onConnected()
        fun onError(error: String)
        fun onClosed()
    }

    private val gson = Gson()
    private var eventSource: EventSource? = null

    // 每次 connect 递增；旧连接的回调按编号丢弃
    private val connectionCounter = AtomicLong(0)

    /**
     * Written from OkHttp callback threads and read by isActive from any thread, hence volatile.
     */
    @Volatile
    private var active = false

    // 长连接不设读超时，服务端靠心跳事件保持连接
    private val sseClient: OkHttpClient by lazy {
        // newBuilder shares the given client's connection pool, dispatcher and interceptors and
        // changes only the read timeout.
        okHttpClient.newBuilder()
            .readTimeout(0, TimeUnit.SECONDS)
            .build()
    }

    fun isActive(): Boolean = active

    /**
     * Synchronized with disconnect, so the cancel, the counter bump and the eventSource swap of
     * two calls never interleave.
     */
    @Synchronized
    fun connect(userId: String, instanceId: String, callback: SseCallback) {
        eventSource?.cancel()
        val connId = connectionCounter.incrementAndGet()
        active = true

        // The path is appended to the base URL as a string, so the base URL needs a trailing
        // slash; toHttpUrl throws IllegalArgumentException if the result is not an http or https
        // URL.
        val url = (DeviceIdProvider.baseUrl() + "yoyo-earn/lobster/sse").toHttpUrl().newBuilder()
            .addQueryParameter("userId", userId)
            .addQueryParameter("instanceId", instanceId)
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Accept", "text/event-stream")
            .build()

        val listener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                if (!isCurrent()) return
                YLog.d(TAG, "SSE连接成功: ${response.code}")
                callback.onConnected()
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                if (!isCurrent()) return
                try {
                    // Gson returns null for empty data, which is skipped. Malformed JSON throws
                    // into the catch, so one bad event is logged and the stream keeps running.
                    val event = gson.fromJson(data, LobsterSseEvent::class.java) ?: return
                    when (event.type) {
                        "message" -> {
                            val message = event.data ?: return
                            // A missing id or content is passed as an empty string; createdAt
                            // stays nullable.
                            callback.onMessageReceived(message.id ?: "", message.content ?: "", message.createdAt)
                        }
                        "done" -> callback.onTypingFinished()
                    }
                } catch (e: Exception) {
                    YLog.e(TAG, "解析SSE消息失败: ${e.message}, 原始数据: $data")
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                if (!isCurrent()) return
                active = false
                YLog.e(TAG, "SSE连接失败: ${t?.message}, response: ${response?.code}")
                // OkHttp passes a null Throwable when the server answered with a non-success
                // response, so the fallback text is sent then.
                callback.onError(t?.message ?: "连接失败")
            }

            override fun onClosed(eventSource: EventSource) {
                if (!isCurrent()) return
                active = false
                callback.onClosed()
            }

            // Compares the number captured at connect with the latest one. For example, the first
            // connect gets 1 and a second connect gets 2, so every callback of the first listener
            // sees 1 != 2 and returns.
            private fun isCurrent(): Boolean = connId == connectionCounter.get()
        }

        eventSource = EventSources.createFactory(sseClient).newEventSource(request, listener)
    }

    @Synchronized
    fun disconnect() {
        // 先让编号失效，取消后的回调不再通知调用方
        connectionCounter.incrementAndGet()
        eventSource?.cancel()
        eventSource = null
        active = false
    }

    private companion object {
        const val TAG = "LobsterSseService"
    }
}
