/*
 * Runs an AI chat screen: it keeps the message list, input text, streaming flags and session list
 * in LiveData and turns each sent message into a server-sent-events request. sendMessage checks
 * the input, cuts off any live stream, creates a session when none is open, appends a user message
 * and an empty AI placeholder whose id goes into pendingAiMessageId, then callSseApi builds the
 * query URL and connects. The SSE callbacks edit that placeholder through updateAiMessage and
 * clear pendingAiMessageId when the reply ends, fails or reaches a usage limit. Session switching,
 * renaming, pinning and deletion go through request calls, and the rename, pin and delete success
 * paths reload the session list.
 */
package com.zalsarel.deepspeekznai.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsarel.deepspeekznai.data.model.AiChatMessage
import com.zalsarel.deepspeekznai.data.model.AiMessageState
import com.zalsarel.deepspeekznai.data.model.QuestionExampleResponse
import com.zalsarel.deepspeekznai.data.model.SessionInfo
import com.zalsarel.deepspeekznai.network.AiChatSseService
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.network.NetworkApi
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import provider.DeviceIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import java.util.concurrent.TimeUnit

/**
 * AI 聊天 ViewModel（SSE 版本）
 * 负责消息列表管理、输入状态、示例问题加载以及会话管理功能
 */
class AiChatViewModel : BaseViewModel() {

    companion object

    // 用户消息 + AI 回复消息集合
    private val mutableMessages = MutableLiveData<List<AiChatMessage>>(mutableListOf())
    /**
     * Read-only view for observers. Writes go to mutableMessages, through value on the main thread
     * or postValue from coroutines and SSE callbacks.
     */
    val messages: LiveData<List<AiChatMessage>> = mutableMessages;

    // 输入框文本状态
    private val mutableInputText = MutableLiveData("");
    val input: LiveData<String> = mutableInputText;

    // SSE 流式回复状态
    private val streamingState = MutableLiveData(false);
    /**
     * True from onConnected until the stream closes, ends, fails, hits a limit or is interrupted
     * by a new send.
     */
    val streaming: LiveData<Boolean> = streamingState;

    // 示例问题数据状态
    private val mutableQuestionExamples = MutableLiveData<QuestionExampleResponse?>(null);
    val questionExamples: LiveData<QuestionExampleResponse?> = mutableQuestionExamples;

    // 当前会话 ID 状态
    private val mutableCurrentSessionId = MutableLiveData<String?>(null);
    val currentSessionId: LiveData<String?> = mutableCurrentSessionId;

    // 会话列表数据
    private val mutableSessions = MutableLiveData<List<SessionInfo>>(emptyList());
    val sessions: LiveData<List<SessionInfo>> = mutableSessions;

    // 当前是否正在创建新会话
    private val mutableCreatingSession = MutableLiveData(false);
    /**
     * While this is true, sendMessage drops new sends. This keeps two sends from each creating a
     * session.
     */
    val creatingSession: LiveData<Boolean> = mutableCreatingSession;

    // 标识后端是否完成当前轮回复（流结束时发射）
    private val mutableStreamFinished = MutableLiveData<Boolean>();
    /**
     * Only ever set to true. Because LiveData keeps its last value, an observer that attaches
     * later still receives the last true.
     */
    val streamFinished: LiveData<Boolean> = mutableStreamFinished;

    // 免费次数用完事件
    private val mutableFreeLimitMessage = MutableLiveData<String>();
    /**
     * Carries the server's notice text. It is posted after the placeholder has been rewritten with
     * that same text.
     */
    val freeLimitMessage: LiveData<String> = mutableFreeLimitMessage;

    // 会员次数用完事件
    private val mutableVipLimitMessage = MutableLiveData<String>();
    val vipLimitMessage: LiveData<String> = mutableVipLimitMessage;

    // 当前正在流式回复的 AI 消息 ID，用于 SSE 增量写入
    private var pendingAiMessageId: Long? = null

    // SSE 服务实例
    private val sseService: AiChatSseService by lazy {
        // Built on the first use of sseService, so sendMessage, switchSession and onCleared share
        // one connection holder. It uses 30 s connect and 60 s read/write timeouts.
        AiChatSseService(
            this.let { NetworkApi.INSTANCE.createClientBuilder(false) }
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        )
    }

    // 加载示例问题
    fun loadQuestionExamples() {
        // On failure the examples are reset to null, so observers see no examples instead of stale
        // ones.
        request(
            { httpRequestCoroutine.getQuestionExample() },
            { mutableQuestionExamples.value = it },
            { mutableQuestionExamples.value = null }
        )
    }

    /**
     * 加载会话列表
     */
    fun loadSessionList() {
        // Success replaces the whole list. Failure only logs, and the previously loaded list stays
        // visible.
        request(
            { httpRequestCoroutine.getSessionList() },
            { sessionList ->
                mutableSessions.value = sessionList
                YLog.i("AiChatViewModel", "加载会话列表成功: ${sessionList.size} 个会话")
            },
            {
                YLog.e("AiChatViewModel", "加载会话列表失败")
            }
        )
    }

    // ============================================
    // SSE 相关方法
    // ============================================

    /**
     * 创建新会话（仅在需要时调用）
     */
    private suspend fun createNewSession(): String? {
        // The flag is raised before the network call. Each exit path below (empty id, success,
        // failed response, exception) posts false again.
        mutableCreatingSession.postValue(true)
        try {
            val response = httpRequestCoroutine.createSession()
            if (response.isSuccess) {
                val sessionId = response.responseData?.sessionId
                // A successful response without a usable id counts as a failure, whether the id is
                // null or "".
                if (sessionId.isNullOrEmpty()) {
                    YLog.e("AiChatViewModel", "创建会话失败: sessionId 为空")
                    mutableCreatingSession.postValue(false)
                    return null
                }
                // postValue applies later on the main thread. This is why sendMessage uses the
                // returned id rather than reading currentSessionId back.
                mutableCurrentSessionId.postValue(sessionId)
                mutableCreatingSession.postValue(false)
                YLog.i("AiChatViewModel", "创建会话成功: $sessionId")
                // Refreshes the session list so the new session appears in it.
                loadSessionList()
                return sessionId
            }
            YLog.e("AiChatViewModel", "创建会话失败: ${response.responseMsg}")
        } catch (e: Exception) {
            YLog.e("AiChatViewModel", "创建会话异常: ${e.message}")
        }
        mutableCreatingSession.postValue(false)
        return null
    }

    /**
     * 用最新内容更新指定 AI 消息
     */
    private fun updateAiMessage(update: (AiChatMessage) -> AiChatMessage) {
        // The id is captured now, before the coroutine runs. A callback that clears
        // pendingAiMessageId right after calling this does not stop the update it already
        // scheduled. With no pending reply, the update is dropped.
        val aiMessageId = pendingAiMessageId ?: return
        // The list is read and written on the main thread, in callback order, so each update
        // starts from the list left by the previous one.
        viewModelScope.launch(Dispatchers.Main) {
            val currentList = mutableMessages.value ?: return@launch
            YLog.d(
                "AiChatViewModel",
                "updateAiMessage - 当前AI消息ID: $aiMessageId, 消息列表大小: ${currentList.size}"
            )
            val mutableList = currentList.toMutableList()
            // The placeholder is found by id, not by position, because messages may have been
            // added before it runs.
            val index = mutableList.indexOfFirst { it.id == aiMessageId }
            // If the list was replaced in the meantime (startNewChat, switchSession,
            // deleteSession), the id is missing and the update is only logged.
            if (index != -1) {
                val oldMessage = mutableList[index]
                val newMessage = update(oldMessage)
                YLog.d(
                    "AiChatViewModel",
                    "updateAiMessage - 找到索引: $index, 旧消息isFromUser: ${oldMessage.isFromUser}, 新消息isFromUser: ${newMessage.isFromUser}"
                )
                mutableList[index] = newMessage
                // SSE callbacks may arrive off the main thread, so the write is made on the main
                // thread and each update starts from the current value; no content is lost.
                mutableMessages.value = mutableList
                YLog.d(
                    "AiChatViewModel",
                    "updateAiMessage - 更新后消息列表: ${mutableList.map { "id=${it.id}, isFromUser=${it.isFromUser}, content前10字=${it.content.take(10)}" }}"
                )
            } else {
                YLog.e("AiChatViewModel", "updateAiMessage - 未找到消息ID: $aiMessageId")
            }
        }
    }

    /**
     * 请求 SSE 流式回复
     */
    private fun callSseApi(
        question: String,
        imageUrl: String,
        enableThinking: Boolean,
        functionType: Int,
        sessionId: String,
        themeDesc: String,
        contentDesc: String,
        wordCount: Int,
        targetAudience: String
    ) {
        // The query string is built by hand. Each free-text value goes through Uri.encode, so
        // spaces, & and non-ASCII text cannot split parameters. For example, themeDesc "a b"
        // becomes themeDesc=a%20b. Integers are appended as they are.
        val fullUrl = DeviceIdProvider.baseUrl() + "yoyo-earn/ai/chat?"
        val urlBuilder = StringBuilder(fullUrl).apply {
            append("functionType=$functionType")
            append("&thinking=${if (enableThinking) 1 else 0}")
            append("&sessionId=${Uri.encode(sessionId)}")

            // functionType 1 sends only question. Type 2 sends the four writing fields. Any other
            // type sends just functionType, thinking and sessionId.
            when (functionType) {
                1 -> {
                    append("&question=${Uri.encode(question)}")
                }

                2 -> {
                    append("&themeDesc=${Uri.encode(themeDesc)}")
                    append("&contentDesc=${Uri.encode(contentDesc)}")
                    append("&wordCount=$wordCount")
                    append("&targetAudience=${Uri.encode(targetAudience)}")
                }
            }

            // imgUrl is left out entirely when no image is attached.
            if (imageUrl.isNotEmpty()) {
                append("&imgUrl=${Uri.encode(imageUrl)}")
            }
        }

        val logUrl = urlBuilder.toString()
        YLog.d("AiChatViewModel", "SSE请求URL: $logUrl")

        // Inside these callbacks, flags are written with postValue, which may be called from any
        // thread. Message edits are routed through updateAiMessage.
        sseService.connect(
            url = logUrl,
            // SSE 回调（统一处理深度思考、回复）
            callback = object : AiChatSseService.Callback2 {
                override fun onConnected() {
                    YLog.d("AiChatViewModel", "SSE 连接成功")
                    streamingState.postValue(true)
                }

                /**
                 * SSE 连接关闭
                 */
                override fun onClosed() {
                    YLog.d("AiChatViewModel", "SSE 连接关闭")
                    streamingState.postValue(false)
                }

                /**
                 * 会员次数用完
                 */
                override fun onVipLimitReached(message: String) {
                    YLog.w("AiChatViewModel", "会员次数用完: $message")
                    streamingState.postValue(false)
                    // The placeholder's content becomes the limit notice and its thinking text is
                    // cleared, so the bubble shows only the notice.
                    updateAiMessage {
                        it.copy(
                            content = message,
                            isFromUser = false,
                            state = AiMessageState.NORMAL,
                            thinkingContent = ""
                        )
                    }
                    // Cleared after updateAiMessage has captured the id, so the notice still
                    // lands. Any later delta for this reply finds no pending id and is dropped.
                    pendingAiMessageId = null
                    mutableVipLimitMessage.postValue(message)
                }

                // Leaves the message content as the deltas built it. It only lowers the streaming
                // flag, signals the end of the round and releases the placeholder.
                override fun onStreamEnd() {
                    YLog.d("AiChatViewModel", "SSE 流结束")
                    streamingState.postValue(false)
                    mutableStreamFinished.postValue(true)
                    pendingAiMessageId = null
                }

                override fun onReplyDelta(content: String) {
                    YLog.d("AiChatViewModel", "AI回复增量: $content")
                    // Reply deltas append. For example, "Hel" then "lo" gives "Hello". The state
                    // switches to NORMAL as soon as reply text starts.
                    updateAiMessage {
                        it.copy(
                            content = it.content + content,
                            isFromUser = false,
                            state = AiMessageState.NORMAL
                        )
                    }
                }

                override fun onReplyComplete(content: String) {
                    YLog.d("AiChatViewModel", "AI回复完成: $content")
                    // The complete event replaces the content with the server's full text instead
                    // of appending, so it overrides whatever the deltas assembled.
                    updateAiMessage {
                        it.copy(
                            content = content,
                            isFromUser = false,
                            state = AiMessageState.NORMAL
                        )
                    }
                }

                override fun onThinkingDelta(content: String) {
                    YLog.d("AiChatViewModel", "深度思考增量: $content")
                    // Thinking deltas grow thinkingContent and keep the state THINKING. The reply
                    // content is left untouched.
                    updateAiMessage {
                        it.copy(
                            isFromUser = false,
                            state = AiMessageState.THINKING,
                            thinkingContent = it.thinkingContent + content
                        )
                    }
                }

                /**
                 * 免费次数用完
                 */
                override fun onFreeLimitReached(message: String) {
                    YLog.w("AiChatViewModel", "免费次数用完: $message")
                    streamingState.postValue(false)
                    updateAiMessage {
                        it.copy(
                            content = message,
                            isFromUser = false,
                            state = AiMessageState.NORMAL,
                            thinkingContent = ""
                        )
                    }
                    pendingAiMessageId = null
                    mutableFreeLimitMessage.postValue(message)
                }

                override fun onThinkingComplete(content: String) {
                    YLog.d("AiChatViewModel", "深度思考完成: $content")
                    // Replaces the thinking text with the final version. The state stays THINKING
                    // until a reply delta or completion sets NORMAL.
                    updateAiMessage {
                        it.copy(
                            isFromUser = false,
                            state = AiMessageState.THINKING,
                            thinkingContent = content
                        )
                    }
                }

                override fun onError(error: String) {
                    YLog.e("AiChatViewModel", "SSE 错误: $error")
                    streamingState.postValue(false)
                    // The error text is shown inside the placeholder after a fixed apology prefix,
                    // and any partial thinking text is cleared.
                    updateAiMessage {
                        it.copy(
                            content = "抱歉，出现了一些问题：$error",
                            isFromUser = false,
                            state = AiMessageState.NORMAL,
                            thinkingContent = ""
                        )
                    }
                    pendingAiMessageId = null
                }
            }
        )
    }

    /**
     * 发送消息。
     * 1. 检测流式回复，若有发送下一个对话前，中断上一个对话
     * 2. 如果当前没有会话，先创建会话
     * 3. 添加用户消息和空的 AI 回复消息（标记 THINKING/LOADING 状态）
     * 4. 调用流式接口
     */
    fun sendMessage(
        content: String = "",
        imageUrl: String = "",
        enableThinking: Boolean = false,
        functionType: Int = 1,
        themeDesc: String = "",
        contentDesc: String = "",
        wordCount: Int = 0,
        targetAudience: String = ""
    ) {
        // Type 1 needs non-blank content. Type 2 needs all three text fields non-empty and a
        // positive wordCount. Other types pass with no checks.
        if (functionType == 1) {
            if (content.trim().isEmpty()) return
        } else if (functionType == 2) {
            if (themeDesc.isEmpty() || contentDesc.isEmpty() || wordCount <= 0 || targetAudience.isEmpty()) {
                YLog.e("AiChatViewModel", "写作模式参数不完整")
                return
            }
        }
        // Drops the send while createNewSession is still running.
        if (mutableCreatingSession.value == true) {
            YLog.w("AiChatViewModel", "正在创建会话，请稍候")
            return
        }
        // viewModelScope runs on the main dispatcher, so the work below is on the main thread
        // apart from the suspended session request.
        viewModelScope.launch {
            // 中断当前正在进行的SSE连接
            var baseMessages: MutableList<AiChatMessage>? = null
            // A live stream is closed first, and its placeholder is frozen. The list returned by
            // interruptPendingReply becomes the base, because its postValue has not been applied
            // yet; mutableMessages.value would still hold the old LOADING message.
            if (sseService.isConnectionActive()) {
                YLog.i("AiChatViewModel", "检测到连续提问，中断上一个对话")
                sseService.disconnect()
                baseMessages = interruptPendingReply()
            }

            // 确保有会话 ID（没有则创建）
            var sessionId = mutableCurrentSessionId.value
            // A null or empty id means a fresh chat, so the session is created now, when the first
            // message is sent.
            if (sessionId.isNullOrEmpty()) {
                sessionId = createNewSession()
                if (sessionId == null) {
                    YLog.e("AiChatViewModel", "创建会话失败，无法发送消息")
                    return@launch
                }
            }

            // A copy is built so the list currently held by the LiveData is not changed in place.
            val currentMessages = baseMessages ?: mutableMessages.value?.toMutableList().orEmpty().toMutableList()

            // 拼接用户消息内容（写作模式下展示创作要求）
            val displayContent = if (functionType == 1) content else
                "创作主题：$themeDesc\n内容描述：$contentDesc\n字数要求：${wordCount}字\n目标群体：$targetAudience"
            // Both ids come from one timestamp: the user message gets t and the AI placeholder t+1
            // (e.g. 1000 and 1001). updateAiMessage later finds the placeholder by t+1.
            val currentTime = System.currentTimeMillis()
            val userMessage = AiChatMessage(
                id = currentTime,
                content = displayContent,
                isFromUser = true,
                imageUrl = imageUrl.ifEmpty { null }
            )
            currentMessages.add(userMessage)

            val aiMessage = AiChatMessage(
                id = currentTime + 1,
                content = "",
                isFromUser = false,
                state = if (enableThinking) AiMessageState.THINKING else AiMessageState.LOADING
            )
            currentMessages.add(aiMessage)
            // Set before callSseApi so the first callback already has a target.
            pendingAiMessageId = aiMessage.id

            mutableMessages.postValue(currentMessages)
            mutableInputText.postValue("");
            YLog.d(
                "AiChatViewModel",
                "发送消息 - 用户消息ID: ${userMessage.id}, isFromUser: ${userMessage.isFromUser}, AI消息ID: ${aiMessage.id}, isFromUser: ${aiMessage.isFromUser}, 总消息数: ${currentMessages.size}"
            )

            // 发起 SSE 请求
            callSseApi(
                question = content,
                imageUrl = imageUrl,
                enableThinking = enableThinking,
                functionType = functionType,
                sessionId = sessionId,
                themeDesc = themeDesc,
                contentDesc = contentDesc,
                wordCount = wordCount,
                targetAudience = targetAudience
            )
        }
    }

    /**
     * 如果有飞行中的 AI 消息，将其标记为中断完成
     */
    private fun interruptPendingReply(): MutableList<AiChatMessage>? {
        // Returns null when no reply is pending or the list is unset. sendMessage then falls back
        // to the current list, and the streaming flag is not reset here.
        val pendingId = pendingAiMessageId ?: return null
        val currentList = mutableMessages.value ?: return null
        val list = currentList.toMutableList()
        val index = list.indexOfFirst { it.id == pendingId }
        if (index != -1) {
            val aiMsg = list[index]
            // Only a placeholder still THINKING or LOADING is closed. It keeps any text it
            // received, and the fixed interruption note is shown only when it is still empty.
            if (aiMsg.state == AiMessageState.THINKING || aiMsg.state == AiMessageState.LOADING) {
                list[index] = aiMsg.copy(
                    content = aiMsg.content.ifEmpty { "（回复已中断）" },
                    state = AiMessageState.NORMAL
                )
                mutableMessages.postValue(list)
                YLog.i("AiChatViewModel", "已完成上一条AI消息: $pendingId")
            }
        }
        // Once reached, the pending id and streaming flag are cleared even if the message was not
        // found, so late callbacks from the closed stream cannot write into it.
        pendingAiMessageId = null
        streamingState.postValue(false)
        return list
    }

    /**
     * 开始新对话（不立即创建会话，等发送第一条消息时再创建）
     */
    fun startNewChat() {
        // Clearing the id makes the next sendMessage create a session. Setting value directly
        // requires the main thread.
        mutableCurrentSessionId.value = null
        mutableMessages.value = mutableListOf()
        YLog.i("AiChatViewModel", "开始新对话")
    }

    /**
     * 切换到指定会话，加载该会话的历史消息
     */
    fun switchSession(session: SessionInfo) {
        // 停止当前 SSE 连接
        if (streamingState.value == true) {
            // The stream is closed only when the streaming flag says one is live.
            sseService.disconnect()
            YLog.i("AiChatViewModel", "停止当前 SSE 连接")
        }

        // 设置当前会话 ID
        mutableCurrentSessionId.value = session.sessionId

        // 将 aiLogList 转换为 AiChatMessage 并展开加载
        val historyMessages = mutableListOf<AiChatMessage>()
        // Each aiLog entry is expanded through toAiChatMessages, and the results are appended in
        // list order.
        session.aiLogList.forEach { aiLog ->
            historyMessages.addAll(aiLog.toAiChatMessages())
        }
        // The history replaces the current list wholesale; nothing on screen is merged in.
        mutableMessages.value = historyMessages
        YLog.i(
            "AiChatViewModel",
            "切换到会话: ${session.sessionId}, 加载了 ${historyMessages.size} 条历史消息"
        )
    }

    /**
     * 重命名会话
     */
    fun renameSession(sessionId: String, newName: String) {
        // Only an empty name is rejected locally. A name made only of spaces is still sent.
        if (newName.isEmpty()) {
            YLog.w("AiChatViewModel", "会话名称不能为空")
            return
        }
        // On success the list is reloaded from the server rather than patched locally.
        request(
            { httpRequestCoroutine.renameSession(sessionId, newName) },
            {
                // 重新加载会话列表
                loadSessionList()
                YLog.i("AiChatViewModel", "会话重命名成功: $sessionId -> $newName")
            },
            {
                YLog.e("AiChatViewModel", "会话重命名失败")
            }
        )
    }

    /**
     * 置顶/取消置顶会话
     */
    fun togglePinSession(sessionId: String, isPin: Boolean) {
        // Sends 1 when pinning and 2 when unpinning. For example, isPin=false gives pinState 2.
        val pinState = if (isPin) 1 else 2
        request(
            { httpRequestCoroutine.pinSession(sessionId, pinState) },
            {
                // 重新加载会话列表
                loadSessionList()
                YLog.i("AiChatViewModel", "会话${if (isPin) "置顶" else "取消置顶"}成功")
            },
            {
                YLog.e("AiChatViewModel", "会话${if (isPin) "置顶" else "取消置顶"}失败")
            }
        )
    }

    /**
     * 删除会话
     */
    fun deleteSession(sessionId: String) {
        request(
            { httpRequestCoroutine.deleteSession(sessionId) },
            {
                // 如果删除的是当前会话，清空消息列表
                if (mutableCurrentSessionId.value == sessionId) {
                    mutableMessages.value = mutableListOf()
                    mutableCurrentSessionId.value = null
                    YLog.i("AiChatViewModel", "删除当前会话，已清空")
                }
                // 重新加载会话列表
                loadSessionList()
                YLog.i("AiChatViewModel", "会话删除成功: $sessionId")
            },
            {
                YLog.e("AiChatViewModel", "会话删除失败")
            }
        )
    }

    /**
     * 清理资源
     */
    override fun onCleared() {
        super.onCleared()
        // By this point the framework has already cancelled viewModelScope, so pending
        // updateAiMessage launches will not run. disconnect closes the stream, which that scope
        // does not own.
        sseService.disconnect()
        mutableCurrentSessionId.value = null
        YLog.d("AiChatViewModel", "ViewModel 销毁，资源已清理")
    }
}
