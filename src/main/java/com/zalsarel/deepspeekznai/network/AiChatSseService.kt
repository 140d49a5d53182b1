/*
 * Keeps at most one server-sent-events stream open through a copy of the given OkHttp client,
 * parses each event's data as JSON into AiChatSseResponse and routes it by respStatus to a
 * Callback2. connect stores the callback, bumps a shared counter and builds a listener that
 * captures that counter value. Each listener callback first checks that its value is still
 * current, so a stream replaced by a later connect is silenced. State goes to CONNECTING in
 * connect, CONNECTED on open, DISCONNECTED on failure or close, and back to IDLE in cleanup.
 */
package com.zalsarel.deepspeekznai.network

import com.google.gson.Gson
import com.zalsarel.deepspeekznai.data.model.AiChatSseResponse
import com.vallaria.common.utils.YLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class AiChatSseService(
    private val okHttpClient: OkHttpClient
) {
    private val gson: Gson = Gson()
    /**
     * Handle of the live stream; only cleanup cancels and clears it.
     */
    private var eventSource: EventSource? = null
    /**
     * Callback of the current connection. The stream callbacks read it through
     * this@AiChatSseService, so once cleanup nulls it, late events reach no one.
     */
    private var listener: Callback2? = null

    // 连接管理：状态机 + 请求ID，用于应对快速断开/重连的竞态
    private val connectionCounter = AtomicLong(0)

    /**
     * Volatile because stream callbacks write it on OkHttp threads without the lock, while
     * isConnectionActive may read it from another thread.
     */
    @Volatile
    private var state: ConnectionState = ConnectionState.IDLE

    // 使用独立配置的 OkHttpClient
    private val sseClient: OkHttpClient by lazy {
        // Built once, on first use. newBuilder keeps the base client's setup but overrides its
        // timeouts, so a stream that sends nothing for over 60 s fails with a read timeout.
        okHttpClient.newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS) // 连接超时
            .readTimeout(60, TimeUnit.SECONDS)    // 读取超时（SSE需要长连接，设60秒）
            .writeTimeout(60, TimeUnit.SECONDS)   // 写入超时
            .build()
    }

    enum class ConnectionState {
        IDLE,
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }
    /**
     * handleResponse picks which delta, complete, end or limit method fires; the listener calls
     * onConnected, onError and onClosed directly.
     */
    interface Callback2 {
        fun onReplyDelta(content: String)
        fun onReplyComplete(content: String)
        fun onThinkingDelta(content: String)
        fun onStreamEnd()
        fun onThinkingComplete(content: String)
        fun onError(error: String)
        fun onClosed()
        fun onConnected()
        fun onFreeLimitReached(reasoning2: String) // 9005 - 免费次数已用完
        fun onVipLimitReached(reasoning3: String)
    }

    /**
     * True from connect until a failure, a close or cleanup.
     */
    fun isConnectionActive(): Boolean = state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED

    @Synchronized
    fun connect(url: String, callback: Callback2) {
        // 如果已有连接，先停止
        if (isConnectionActive()) {
            YLog.w("AiChatSseService", "已有连接存在，先停止旧连接")
            // The old stream's late callbacks are ignored as well, because the counter is bumped
            // below.
            cleanup()
        }
        
        state = ConnectionState.CONNECTING
        this.listener = callback
        // Captured by the listener. For example, if connect runs twice, the first listener holds 1
        // while the counter reads 2, so its callbacks return early.
        val connId = connectionCounter.incrementAndGet()

        YLog.d("AiChatSseService", "开始SSE连接, connectionId: $connId, listener hashCode: ${listener.hashCode()}")

        val request = Request.Builder()
            .url(url)
            .header("Accept", "text/event-stream")
            .build()

        val eventSourceListener = object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                if (!isCurrent()) {
                    YLog.w("AiChatSseService", "忽略旧连接的 onOpen 回调, connectionId: $connId")
                    return
                }
                state = ConnectionState.CONNECTED
                YLog.d("AiChatSseService", "SSE连接成功: ${response.code}")
                this@AiChatSseService.listener?.onConnected()
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                if (!isCurrent()) {
                    YLog.w("AiChatSseService", "忽略旧连接的 onEvent 回调, connectionId: $connId")
                    return
                }
                YLog.d("AiChatSseService", "收到SSE消息: $data")
                try {
                    // Each event's data must be one JSON object. A parse error and an exception
                    // thrown inside a callback from handleResponse both land in the catch and turn
                    // into onError.
                    val response = gson.fromJson(data, AiChatSseResponse::class.java)
                    this@AiChatSseService.listener?.let { callback ->
                        handleResponse(response, callback)
                    } ?: run {
                        YLog.e("AiChatSseService", "listener为空，无法处理消息")
                    }
                } catch (e: Exception) {
                    YLog.e("AiChatSseService", "解析SSE消息失败: ${e.message}, 原始数据: $data")
                    this@AiChatSseService.listener?.onError("解析消息失败: ${e.message}")
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                if (!isCurrent()) {
                    YLog.w("AiChatSseService", "忽略旧连接的 onFailure 回调, connectionId: $connId, error: ${t?.message}")
                    return
                }
                // Failure reports only onError and never onClosed; a null throwable gives the
                // fixed message.
                state = ConnectionState.DISCONNECTED
                YLog.e("AiChatSseService", "SSE连接失败: ${t?.message}, response: ${response?.code}")
                this@AiChatSseService.listener?.onError(t?.message ?: "连接失败")
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                if (!isCurrent()) {
                    YLog.w("AiChatSseService", "忽略旧连接的 onClosed 回调, connectionId: $connId")
                    return
                }
                state = ConnectionState.DISCONNECTED
                YLog.d("AiChatSseService", "SSE连接关闭")
                this@AiChatSseService.listener?.onClosed()
                // 注意：这里不清理listener
                // 在disconnect()或重新connect()时再清理
            }

            // 只处理当前连接的回调，旧连接的回调一律忽略
            private fun isCurrent(): Boolean = connId == connectionCounter.get()
        }

        // Starts the request asynchronously, so callbacks can arrive on OkHttp threads after
        // connect returns.
        eventSource = EventSources.createFactory(sseClient).newEventSource(request, eventSourceListener)
    }

    private fun handleResponse(
        response: AiChatSseResponse,
        callback: Callback2
    ) {
        // Status is compared as a string. Null or unlisted values fall to else; for example, null
        // status with null respInfo yields onError("请求失败(null)").
        when (response.respStatus) {
            "8809" -> callback.onReplyDelta(response.respData ?: "")
            "8810" -> callback.onReplyComplete(response.respData ?: "")
            "8811" -> callback.onStreamEnd()
            "8819" -> callback.onThinkingDelta(response.respData ?: "")
            "8820" -> callback.onThinkingComplete(response.respData ?: "")
            "9005" -> {
                YLog.w("AiChatSseService", "免费次数用完: ${response.respInfo}")
                callback.onFreeLimitReached(response.respInfo ?: "免费次数已用完")
            }
            "9006" -> {
                YLog.w("AiChatSseService", "会员次数用完: ${response.respInfo}")
                callback.onVipLimitReached(response.respInfo ?: "会员次数已用完")
            }
            else -> {
                // 其他响应，记录日志并通过onError处理
                YLog.w("AiChatSseService", "未知的响应状态: ${response.respStatus}, respInfo: ${response.respInfo}")
                // 对于未知的错误码，尝试使用respInfo作为错误信息
                callback.onError(response.respInfo ?: "请求失败(${response.respStatus})")
            }
        }
    }

    @Synchronized
    fun disconnect() {
        // The counter is not bumped here, so a cancelled stream's listener still passes isCurrent;
        // its callbacks find listener null and only change state.
        cleanup()
    }

    /**
     * Runs only under the object lock, through connect or disconnect.
     */
    private fun cleanup() {
        eventSource?.cancel()
        eventSource = null
        listener = null
        state = ConnectionState.IDLE
        YLog.d("AiChatSseService", "SSE连接已取消，listener已清理")
    }

    companion object {
    }
}
