/*
 * Backs a writing and chat screen. It fetches writing examples and paged history over HTTP,
 * deletes history items, and streams AI replies over SSE into a LiveData message list. sendMessage
 * checks the input, appends a placeholder AI message and records its id in pendingMessageId.
 * callSseApi then builds a GET URL and connects, and each SSE callback rewrites that one message
 * through applyToPendingMessage. The end, error and usage-limit callbacks clear pendingMessageId.
 * The session helpers call the server and then reload the session list, and onCleared disconnects
 * the stream.
 */
package com.zalsarel.deepspeekznai.model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsarel.deepspeekznai.bean.WHistoryItem
import com.zalsarel.deepspeekznai.bean.WrittingExampleBean
import com.zalsarel.deepspeekznai.bean.WrittingHistoryBean
import com.zalsarel.deepspeekznai.data.model.AiChatMessage
import com.zalsarel.deepspeekznai.data.model.AiMessageState
import com.zalsarel.deepspeekznai.data.model.SessionInfo
import com.zalsarel.deepspeekznai.network.AiChatSseService
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.network.NetworkApi
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import provider.DeviceIdProvider
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import java.util.concurrent.TimeUnit

class WrittingViewModel : BaseViewModel() {

    // ================= SSE Service =================
    private val sseService: AiChatSseService by lazy {
        // The client is built lazily, so no HTTP client exists until the first callSseApi. With
        // OkHttp the 60-second read timeout limits the gap between reads, which suits replies that
        // arrive in chunks.
        AiChatSseService(
            NetworkApi.INSTANCE.createClientBuilder(false)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        )
    }

    // ================= Chat State =================

    private val _messages = MutableLiveData<MutableList<AiChatMessage>>(mutableListOf())
    /**
     * The same list instance is changed in place and posted again, so observers get the same
     * reference each time rather than a new copy.
     */
    val messages: LiveData<MutableList<AiChatMessage>> = _messages

    private val _input = MutableLiveData("")
    private val input: LiveData<String> = _input

    private val _isStreaming = MutableLiveData(false)
    private val isStreaming: LiveData<Boolean> = _isStreaming

    private val _suggestions = MutableLiveData(emptyList<String>())
    private val suggestions: LiveData<List<String>> = _suggestions

    // 会话ID管理
    private val _sessionId = MutableLiveData<String?>(null)
    private val sessionId: LiveData<String?> = _sessionId

    private val _sessions = MutableLiveData<List<SessionInfo>>(emptyList())
    private val sessions: LiveData<List<SessionInfo>> = _sessions

    // 加载状态
    private val _isLoading = MutableLiveData(false)
    private val isLoading: LiveData<Boolean> = _isLoading


    /**
     * Holds the id of the AI message the stream is filling. While it is null,
     * applyToPendingMessage does nothing, so late callbacks cannot change an older message.
     */
    private var pendingMessageId: Long? = null

    // 免费次数用完消息
    private val _freeLimitMessage = MutableLiveData<String>()
    /**
     * Posted only from onFreeLimitReached, with the server's message text, so the UI can react
     * beyond the chat bubble.
     */
    val freeLimitMessage: LiveData<String> = _freeLimitMessage

    // 会员次数用完消息
    private val _vipLimitMessage = MutableLiveData<String>()
    /**
     * Posted only from onVipLimitReached, in the same way as freeLimitMessage.
     */
    val vipLimitMessage: LiveData<String> = _vipLimitMessage

    // ================= 写作示例 / 历史 =================

    fun loadWExample(onSuccess: ((WrittingExampleBean) -> Unit)?, onError: (() -> Unit)?) {
        // request runs getWExample as a suspend call. On success the bean goes to onSuccess; on
        // failure the error is only logged and onError is called with no argument. Both callbacks
        // may be null.
        try {
            request(
                {
                    httpRequestCoroutine.getWExample()
                },
                {
                    YLog.i(TAG, "getWExample success $it")
                    onSuccess?.invoke(it)
                },
                {
                    YLog.i(TAG, "getWExample failed ${it.message}")
                    onError?.invoke()
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pageNo and pageSize are sent unchanged, with no range check.
     */
    fun loadWHistory(
        pageNo: Int,
        pageSize: Int,
        success: ((WrittingHistoryBean) -> Unit)?,
        failed: (() -> Unit)?
    ) {
        try {
            request(
                {
                    httpRequestCoroutine.getWHistory(pageNo, pageSize)
                },
                {
                    YLog.i(TAG, "getWHistory success $it")
                    success?.invoke(it)
                },
                {
                    YLog.i(TAG, "getWHistory failed ${it.message}")
                    failed?.invoke()
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ================= 发送消息 -> callSseApi =================

    fun sendMessage(
        content: String = "",
        images: List<Uri> = emptyList(),
        enableThinking: Boolean = false,
        functionType: Int = 1,
        // 智能写作模式专用参数
        themeDesc: String = "",      // 创作主题
        contentDesc: String = "",    // 内容描述
        wordCount: Int = 0,          // 字数要求
        targetAudience: String = ""  // 目标群体
    ) {
        // 校验：智能问答模式需要文本，智能写作模式需要所有必填参数
        if (functionType == 1) {
            // Question mode needs non-blank text, and a whitespace-only message returns silently.
            // Any functionType other than 1 or 2 skips validation altogether and still sends.
            if (content.trim().isEmpty()) return
        } else if (functionType == 2) {
            // The four text fields are checked with isEmpty, not trimmed, so a value of only
            // spaces passes; wordCount must be at least 1.
            if (themeDesc.isEmpty() || contentDesc.isEmpty() || wordCount <= 0 || targetAudience.isEmpty()) {
                YLog.e(TAG, "写作模式参数不完整")
                return
            }
        }

        viewModelScope.launch {
            // If the LiveData holds null, a fresh list is used and is then published by the
            // postValue below.
            val list = _messages.value ?: mutableListOf()
            
            // 智能写作模式时，构建用户消息内容
            val messageContent = if (functionType == 1) {
                // In writing mode the four fields are joined into labelled lines, for example
                // theme "A", word count 500 becomes "创作主题：A … 字数要求：500字 …". The result only feeds
                // userMsg.
                content
            } else {
                "创作主题：$themeDesc\n内容描述：$contentDesc\n字数要求：${wordCount}字\n目标群体：$targetAudience"
            }
            
            // 用户消息不加入列表
            val userMsg = AiChatMessage(content = messageContent, isFromUser = true)
            _input.postValue("")

            // 创建AI消息（初始状态为 LOADING 或 THINKING）
            val aiMsg = AiChatMessage(
                content = "正在生成内容",
                isFromUser = false,
                state = if (enableThinking) AiMessageState.THINKING else AiMessageState.LOADING
            )
            // The placeholder goes at the end of the list. Its id is saved so callbacks find it by
            // id, not by position, which stays correct even if the list shifts.
            list.add(aiMsg)
            pendingMessageId = aiMsg.id

            // postValue can be called from any thread; LiveData delivers the value on the main
            // thread later.
            _messages.postValue(list)

            // 调用 SSE
            callSseApi(
                content, images, enableThinking, functionType,
                "",
                themeDesc, contentDesc, wordCount, targetAudience
            )
        }
    }

    // ================= SSE 调用（GET方式） =================

    private fun callSseApi(
        prompt: String,
        images: List<Uri>,
        enableThinking: Boolean,
        functionType: Int,
        signature: String, // signature参数保留但不使用
        themeDesc: String,
        contentDesc: String,
        wordCount: Int,
        targetAudience: String
    ) {
        // 构建 GET 请求 URL
        val urlBuilder = StringBuilder(DeviceIdProvider.baseUrl() + "yoyo-earn/ai/chat?")

        // 添加请求参数
        urlBuilder.append("functionType=$functionType")
        // The thinking switch is sent as 1 or 0.
        urlBuilder.append("&thinking=${if (enableThinking) 1 else 0}")

        // 根据功能类型添加不同的参数
        when (functionType) {
            // Uri.encode escapes reserved characters, so "a&b" becomes "a%26b" and cannot break
            // the query into extra parameters.
            1 -> {
                // 智能问答：添加question参数
                urlBuilder.append("&question=${Uri.encode(prompt)}")
            }

            // wordCount is added as a plain integer. The text fields are encoded like the
            // question. Any other functionType sends only functionType and thinking.
            2 -> {
                // 智能写作：添加写作相关参数
                urlBuilder.append("&themeDesc=${Uri.encode(themeDesc)}")
                urlBuilder.append("&contentDesc=${Uri.encode(contentDesc)}")
                urlBuilder.append("&wordCount=$wordCount")
                urlBuilder.append("&targetAudience=${Uri.encode(targetAudience)}")
            }
        }

        val fullUrl = urlBuilder.toString()
        // The logged URL contains the encoded user text.
        YLog.d(TAG, "SSE请求URL: $fullUrl")

        // Every callback below reaches the message list only through applyToPendingMessage, keyed
        // on pendingMessageId.
        sseService.connect(
            url = fullUrl,
            callback = object : AiChatSseService.Callback2 {

                override fun onConnected() {
                    YLog.d(TAG, "SSE 连接成功")
                    _isStreaming.postValue(true)
                }

                // Each delta is appended to the message's current content, starting from the
                // placeholder text set in sendMessage. The state switches to NORMAL so the UI
                // leaves the loading or thinking display.
                override fun onReplyDelta(content: String) {
                    YLog.d(TAG, "AI回复增量: $content")
                    applyToPendingMessage {
                        it.copy(content = it.content + content, state = AiMessageState.NORMAL)
                    }
                }

                // The final text replaces, rather than extends, whatever the deltas built up, and
                // the state becomes FINISH.
                override fun onReplyComplete(content: String) {
                    YLog.d(TAG, "AI回复完成: $content")
                    applyToPendingMessage {
                        it.copy(content = content, state = AiMessageState.FINISH)
                    }
                }

                // Thinking deltas build up in thinkingContent. The state stays THINKING until a
                // reply delta sets NORMAL.
                override fun onThinkingDelta(content: String) {
                    YLog.d(TAG, "深度思考增量: $content")
                    applyToPendingMessage {
                        it.copy(thinkingContent = it.thinkingContent + content, state = AiMessageState.THINKING)
                    }
                }

                // The full thinking text replaces the built-up deltas. The state is still THINKING
                // here, because only the reply callbacks move it on.
                override fun onThinkingComplete(content: String) {
                    YLog.d(TAG, "深度思考完成: $content")
                    applyToPendingMessage {
                        it.copy(thinkingContent = content, state = AiMessageState.THINKING)
                    }
                }

                // Clearing the id ends this message's updates. Any callback after this finds no
                // target.
                override fun onStreamEnd() {
                    YLog.d(TAG, "SSE 流结束")
                    _isStreaming.postValue(false)
                    pendingMessageId = null
                }

                // The apology is written before pendingMessageId is cleared. In the opposite
                // order, applyToPendingMessage would return early and the placeholder would stay.
                override fun onError(error: String) {
                    YLog.e(TAG, "SSE 错误: $error")
                    _isStreaming.postValue(false)
                    applyToPendingMessage {
                        it.copy(
                            content = "抱歉，出现了一些问题：$error",
                            state = AiMessageState.NORMAL
                        )
                    }
                    pendingMessageId = null
                }

                // Only the streaming flag is reset here. pendingMessageId is left for onStreamEnd
                // or onError to clear.
                override fun onClosed() {
                    YLog.d(TAG, "SSE 连接关闭")
                    _isStreaming.postValue(false)
                }

                // The limit message replaces the AI reply and wipes any thinking text. Then the id
                // is cleared and the message is also posted separately so the UI can react.
                override fun onFreeLimitReached(message: String) {
                    YLog.w(TAG, "免费次数用完: $message")
                    _isStreaming.postValue(false)
                    applyToPendingMessage {
                        it.copy(
                            content = message,
                            isFromUser = false,
                            state = AiMessageState.FINISH,
                            thinkingContent = ""
                        )
                    }
                    pendingMessageId = null
                    // 发送免费次数用完消息
                    _freeLimitMessage.postValue(message)
                }

                // Same handling as the free limit, but the text goes to vipLimitMessage.
                override fun onVipLimitReached(message: String) {
                    YLog.w(TAG, "会员次数用完: $message")
                    _isStreaming.postValue(false)
                    applyToPendingMessage {
                        it.copy(
                            content = message,
                            isFromUser = false,
                            state = AiMessageState.FINISH,
                            thinkingContent = ""
                        )
                    }
                    pendingMessageId = null
                    _vipLimitMessage.postValue(message)
                }
            }
        )
    }

    // ================= Helpers =================

    // 在原列表上替换待更新的AI消息并重新发布
    private fun applyToPendingMessage(transform: (AiChatMessage) -> AiChatMessage) {
        // Returns when there is no pending message or no list. If the message was removed, for
        // example by deleteSession clearing the list, indexOfFirst gives -1 and nothing is posted.
        val targetId = pendingMessageId ?: return
        val list = _messages.value ?: return
        val index = list.indexOfFirst { it.id == targetId }
        if (index != -1) {
            // The transform gets the current message, so successive deltas build on one another;
            // the element is replaced in the existing list.
            list[index] = transform(list[index])
            _messages.postValue(list)
        }
    }

    /**
     * Sets isLoading to true, and every exit path sets it back to false. It returns the new id, or
     * null if the server reports failure, the id is null or empty, or the call throws.
     */
    private suspend fun createNewSession(): String? {
        _isLoading.postValue(true)

        try {
            val request = httpRequestCoroutine.createSession()
            return if (request.isSuccess) {
                val newSessionId = request.responseData?.sessionId
                if (newSessionId.isNullOrEmpty()) {
                    YLog.e(TAG, "创建会话失败: sessionId 为空")
                    _isLoading.postValue(false)
                    null
                } else {
                    _sessionId.postValue(newSessionId)
                    _isLoading.postValue(false)
                    YLog.i(TAG, "创建会话成功: $newSessionId")
                    newSessionId
                }
            } else {
                YLog.e(TAG, "创建会话失败: ${request.responseMsg}")
                _isLoading.postValue(false)
                null
            }
        } catch (e: Exception) {
            YLog.e(TAG, "创建会话异常: ${e.message}")
            _isLoading.postValue(false)
            return null
        }
    }


    fun deleteWHistory(
        list: ArrayList<WHistoryItem>,
        success: ((Boolean?) -> Unit)?,
        failed: (() -> Unit)?
    ) {
        try {
            // Ids are joined with commas, so items 3, 7 and 9 give "3,7,9". An empty list sends an
            // empty string.
            var ids = ""
            if (list.size > 0) {
                for (i in 0 until list.size) {
                    if (i == 0) {
                        ids = list[i].id.toString()
                    } else {
                        ids = "$ids,${list[i].id}"
                    }
                }
            }
            request(
                {
                    httpRequestCoroutine.deleteWHistory(ids)
                },
                {
                    YLog.i(TAG, "deleteWHistory success $it")
                    success?.invoke(it)
                },
                {
                    YLog.i(TAG, "deleteWHistory failed ${it.message}")
                    failed?.invoke()
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success, the current conversation is cleared only if it is the deleted one. Both LiveData
     * values are set with .value, which LiveData requires on the main thread, and then the list is
     * reloaded.
     */
    private fun deleteSession(sessionId: String) {
        request(
            { httpRequestCoroutine.deleteSession(sessionId) },
            {
                // 如果删除的是当前会话，清空会话ID和消息
                if (_sessionId.value == sessionId) {
                    _messages.value = mutableListOf()
                    _sessionId.value = null
                    YLog.i(TAG, "删除当前会话，已清空")
                }
                // 刷新列表
                loadSessionList()
                YLog.i(TAG, "会话删除成功: $sessionId")
            },
            {
                YLog.e(TAG, "会话删除失败")
            }
        )
    }

    /**
     * On success only the session list is reloaded; the new name is not applied locally.
     */
    private fun renameSession(sessionId: String, newName: String) {
        request(
            { httpRequestCoroutine.renameSession(sessionId, newName) },
            {
                // 刷新列表
                loadSessionList()
                YLog.i(TAG, "会话重命名成功: $sessionId -> $newName")
            },
            {
                YLog.e(TAG, "会话重命名失败")
            }
        )
    }

    /**
     * isPin is mapped to 1 for pin and 2 for unpin.
     */
    private fun togglePinSession(sessionId: String, isPin: Boolean) {
        request(
            { httpRequestCoroutine.pinSession(sessionId, if (isPin) 1 else 2) },
            {
                // 刷新列表
                loadSessionList()
                YLog.i(TAG, "会话${if (isPin) "置顶" else "取消置顶"}成功")
            },
            {
                YLog.e(TAG, "会话${if (isPin) "置顶" else "取消置顶"}失败")
            }
        )
    }

    /**
     * On success the whole session list is replaced. On failure the old list stays and the error
     * is only logged.
     */
    fun loadSessionList() {
        request(
            { httpRequestCoroutine.getSessionList() },
            {
                _sessions.value = it
                YLog.i(TAG, "加载会话列表成功: ${it.size} 个会话")
            },
            {
                YLog.e(TAG, "加载会话列表失败")
            }
        )
    }



    override fun onCleared() {
        super.onCleared()
        // Disconnecting stops the stream from calling back into a ViewModel that has been cleared.
        sseService.disconnect()
        _sessionId.value = null
        YLog.d(TAG, "ViewModel 销毁，资源已清理")
    }

    companion object {
        private const val TAG = "WrittingViewModel"
    }
}
