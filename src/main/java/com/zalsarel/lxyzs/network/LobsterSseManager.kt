/*
 * Keeps a single server-sent-event stream alive. initConnection fetches an instance id over HTTP,
 * caches it, then calls connect; if the request fails or throws, it falls back to the cached id
 * instead. connect opens the stream through LobsterSseService, using the device id as the user id.
 * Stream events go to the one registered SseCallback on the main thread, while the connection flag
 * goes into LiveData. The shared instanceId must be set before connect runs, and disconnect clears
 * it.
 */
package com.zalsarel.lxyzs.network

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalsarel.lxyzs.data.LobsterMessageStore
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.network.HeaderInterceptor
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import app.config2.DeviceIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SSE连接管理器
 * 负责管理SSE连接的生命周期
 */
object LobsterSseManager {
    private const val TAG = "LobsterSseManager"

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later initConnection
     * calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Built on first use; every request from this client passes through HeaderInterceptor.
     */
    private val sseService: LobsterSseService by lazy {
        val client = okhttp3.OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor()).build()
        LobsterSseService(client)
    }

    /**
     * Starts false; the stream callbacks update it with postValue, which can be called from any
     * thread.
     */
    private val connectionState = MutableLiveData<Boolean>(false)
    val connectionStateData: LiveData<Boolean> = connectionState

    /**
     * Only one listener is held, so setCallback replaces the previous one, and events that arrive
     * while it is null are dropped.
     */
    private var callback: SseCallback? = null
    @JvmField
    var instanceId: String? = null

    interface SseCallback {
        fun onConnected()
        fun onMessage(messageId: String?, content: String?, createdAt: String?)
        fun onClosed()
    }

    fun setCallback(callback: SseCallback) {
        this.callback = callback
    }

    fun clearCallback() {
        this.callback = null
    }

    /**
     * 获取 instance 并连接 SSE
     */
    fun initConnection() {
        // 已连接时不重复连接
        if (sseService.isActive()) {
            YLog.d(TAG, "SSE 已连接，跳过初始化")
            return
        }
        scope.launch {
            try {
                val response = httpRequestCoroutine.getLobsterInstance()
                if (response.isSuccess) {
                    instanceId = response.responseData?.instanceId
                    // An empty id stops here without trying the cached id, unlike a failed
                    // response or an exception.
                    if (instanceId.isNullOrEmpty()) {
                        YLog.e(TAG, "getInstance 返回的 instanceId 为空")
                        return@launch
                    }
                    // 缓存 instanceId
                    LobsterMessageStore.saveInstanceId(instanceId!!)
                    YLog.d(TAG, "获取 instanceId 成功: $instanceId")
                    connect()
                } else {
                    YLog.e(TAG, "getInstance 失败: ${response.responseMsg}")
                    // 使用缓存的 instanceId
                    loadCachedInstanceId()
                }
            } catch (e: Exception) {
                YLog.e(TAG, "getInstance 异常: ${e.message}")
                // 使用缓存的 instanceId
                loadCachedInstanceId()
            }
        }
    }

    /**
     * 加载缓存的 instanceId 并连接
     */
    private fun loadCachedInstanceId() {
        val cached = LobsterMessageStore.getInstanceId()
        // With no cached id, nothing connects and only the earlier error log remains.
        if (!cached.isNullOrEmpty()) {
            instanceId = cached
            YLog.d(TAG, "使用缓存 instanceId: $cached")
            connect()
        }
    }

    private fun connect() {
        // 已活跃时不重复连接
        if (sseService.isActive()) {
            YLog.d(TAG, "SSE 连接仍然活跃，无需重连")
            return
        }
        // A null id, for example after disconnect, makes this a no-op.
        val id = instanceId ?: return
        val userId = DeviceIdProvider.instance.getDeviceId()
        sseService.connect(userId, id, object : LobsterSseService.SseCallback {
            override fun onMessageReceived(
                messageId: String,
                content: String,
                createdAt: String?
            ) {
                // Posting to the main looper runs the listener on the main thread, whatever thread
                // the service calls from.
                mainHandler.post {
                    callback?.onMessage(messageId, content, createdAt)
                }
            }

            // The listener hears the end of typing as onClosed, but the connection flag stays as
            // it is.
            override fun onTypingFinished() {
                mainHandler.post {
                    callback?.onClosed()
                }
            }

            override fun onConnected() {
                connectionState.postValue(true)
                YLog.d(TAG, "SSE 已连接")
                mainHandler.post {
                    callback?.onConnected()
                }
            }

            // Errors only clear the flag and log; no listener method is called.
            override fun onError(error: String) {
                connectionState.postValue(false)
                YLog.e(TAG, "SSE 错误: $error")
            }

            override fun onClosed() {
                connectionState.postValue(false)
                YLog.d(TAG, "SSE 连接关闭")
            }
        })
    }

    fun disconnect() {
        sseService.disconnect()
        // Later connect attempts return early until initConnection or the cache sets a new id.
        instanceId = null
    }

    fun getInstanceId(): String? = instanceId
}
