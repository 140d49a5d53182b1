/*
 * Drives a chat screen with a bot. It keeps a working message list in memory, publishes copies of
 * it through LiveData and saves it through LobsterMessageStore. start() restores saved messages,
 * registers the SSE callback, opens the connection and merges server history. sendMessage() adds
 * the user's message and a LOADING placeholder, then posts the text over HTTP. The reply arrives
 * as SSE chunks that fill one bot message until the stream closes. The sending flag acts as a send
 * lock: a failed request, the end of the stream or a 20-second timeout releases it.
 */
package com.zalsarel.lxyzs.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalsarel.lxyzs.R
import com.zalsarel.lxyzs.data.LobsterMessageStore
import com.zalsarel.lxyzs.data.model.LobsterChatMessage
import com.zalsarel.lxyzs.data.model.LobsterMessageState
import com.zalsarel.lxyzs.network.LobsterSseManager
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.UserInfo
import com.zennoro.android.module.vip.bean.VipInfoBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.utils.UserSettings
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import callback.UserInfoCallback
import callback.VipListCallback
import java.text.SimpleDateFormat
import java.util.Locale

class LobsterChatViewModel : BaseViewModel() {

    /**
     * Id of the bot message that incoming SSE chunks are appended to. When it is null, the next
     * chunk starts a new bot message. doSendMessage and onStreamComplete reset it.
     */
    private var pendingMessageId: Long? = null

    /**
     * The single mutable source of truth. Every change must be followed by publishMessages(),
     * otherwise observers keep showing the previous snapshot.
     */
    private val messages = mutableListOf<LobsterChatMessage>()
    private val _messages = MutableLiveData<List<LobsterChatMessage>>(emptyList())
    val messagesLiveData: LiveData<List<LobsterChatMessage>> = _messages

    /**
     * Exposed straight from the shared LobsterSseManager object, so the state is not owned by this
     * ViewModel.
     */
    val sseConnected: LiveData<Boolean> = LobsterSseManager.connectionStateData

    private val _toast = MutableLiveData<String>()
    val toast: LiveData<String> = _toast
    private val _sending = MutableLiveData(false)
    val sending: LiveData<Boolean> = _sending

    /**
     * Held so a newer send, or the first reply chunk, can cancel a pending timeout before it
     * unlocks sending.
     */
    private var sendTimeoutJob: Job? = null

    private val _freeTrialText = MutableLiveData<String>()
    val freeTrialText: LiveData<String> = _freeTrialText

    /**
     * Code in this class only ever sets this to true, on a zero free count or on response code
     * "9005".
     */
    private val _quotaExceeded = MutableLiveData<Boolean>()
    val quotaExceeded: LiveData<Boolean> = _quotaExceeded

    /**
     * Code in this class only ever sets this to true, when the send request answers with code
     * "9006".
     */
    private val _rateLimited = MutableLiveData<Boolean>()
    val rateLimited: LiveData<Boolean> = _rateLimited

    // ---- SSE 回调处理（初始化在成员变量声明后） ----
    private val sseHandler = object : LobsterSseManager.SseCallback {
        override fun onConnected() {
            YLog.d("LobsterChatVM", "onConnected")
            // History is pulled on every (re)connect, so replies that landed on the server while
            // the stream was down are merged in.
            syncHistoryMessages() // 连接成功后同步历史消息
        }

        override fun onMessage(messageId: String?, content: String?, createdAt: String?) {
            // A null content becomes an empty chunk rather than being dropped.
            onReply(messageId.orEmpty(), content.orEmpty(), createdAt)
        }

        override fun onClosed() {
            // The stream closing ends the current bot turn.
            onStreamComplete()
        }
    }

    /**
     * The first chunk of a turn cancels the timeout, removes the placeholder and creates a bot
     * message that becomes pending. Later chunks append to it. For example, chunks "Hel" then "lo"
     * produce one message "Hello", not two.
     */
    private fun onReply(eventId: String, data: String, eventName: String?) {
        cancelSendTimeout()
        removeLoadingMessage()
        if (pendingMessageId != null) {
            appendToPendingMessage(data)
        } else {
            addBotMessage(data)
        }
    }

    /**
     * Releases the send lock and clears the pending id, so the next turn opens a fresh bubble. It
     * then persists the list and refreshes the free-count text.
     */
    private fun onStreamComplete() {
        removeLoadingMessage()
        _sending.value = false
        pendingMessageId = null
        saveMessages()
        loadFreeTrial()
        YLog.d("LobsterChatVM", "Bot 回复完成")
    }

    /**
     * 加载本地持久化的消息；如果没有则添加默认欢迎消息。
     */
    private fun loadLocalMessages() {
        // The returned list is mutated in place by removeAll below, so it must be a mutable list.
        val stored = LobsterMessageStore.loadMessages()
        if (stored.isNotEmpty()) {
            // 清理意外持久化的 LOADING 残留消息
            stored.removeAll { it.state == LobsterMessageState.LOADING }
            messages.clear()
            messages.addAll(stored)
            YLog.d("LobsterChatVM", "加载本地消息: ${stored.size} 条")
        } else {
            val appName = appContext.getString(R.string.app_name)
            // Id 0 is the marker mergeHistoryMessages uses to find and drop this welcome message.
            val welcome = LobsterChatMessage(
                id = 0L,
                content = "你好！我是小龙虾\n\n欢迎来到$appName！您的专属实例已就绪。\n\n我可以帮您处理日常对话、文案写作、代码辅助等各种任务。有什么可以帮您的吗？",
                isFromUser = false,
                state = LobsterMessageState.NORMAL
            )
            messages.clear()
            messages.add(welcome)
        }
        publishMessages()
    }

    /**
     * 将远程历史消息合并到本地列表。
     * 以 isFromUser + 去除首尾空白后的内容作为去重键，只追加本地不存在的消息；
     * 有新增时移除欢迎消息（id=0），并按时间戳升序排序。
     */
    private fun mergeHistoryMessages(remoteList: List<LobsterChatMessage>) {
        // 1. 收集本地所有非欢迎消息，用于去重比对
        val localNormal = messages.filterNot { it.id == 0L }
        // The key ignores ids and times. A user message " hi " gives "true:hi", so a remote copy
        // with the same role and trimmed text counts as already present.
        val localKeys = localNormal.map { "${it.isFromUser}:${it.content.trim()}" }.toSet()

        // 2. 找出远程历史中本地不存在的消息
        val newMessages = remoteList.filterNot { remote ->
            val key = "${remote.isFromUser}:${remote.content.trim()}"
            localKeys.contains(key)
        }

        if (newMessages.isEmpty()) {
            YLog.d("LobsterChatVM", "历史消息无需同步，本地已是最新")
            return
        }

        // 3. 合并：移除欢迎消息，追加新增消息
        messages.removeAll { it.id == 0L }
        messages.addAll(newMessages)

        if (messages.size > 1) {
            // Kotlin's sortWith is stable, so messages with equal timestamps keep their insertion
            // order: local first, then remote.
            messages.sortWith(MessageTimeComparator())
        }

        publishMessages()
        saveMessages()
        YLog.d("LobsterChatVM", "同步历史消息完成，新增 ${newMessages.size} 条")
    }

    /** 解析时间字符串，兼容 "yyyy-MM-dd HH:mm:ss.SSS" 和旧格式 "yyyy-MM-dd HH:mm:ss"，也兼容纯毫秒时间戳字符串。 */
    private fun parseTimestamp(timeStr: String?): Long? {
        // The formats are tried in turn, because SimpleDateFormat.parse throws on a mismatch. A
        // value without a fractional part falls to the second pattern. A digits-only value falls
        // to toLongOrNull. Anything else yields null.
        if (timeStr.isNullOrEmpty()) return null
        // 先尝试毫秒格式
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between calls.
            val sdfMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            return sdfMillis.parse(timeStr)?.time
        } catch (e: Exception) {
            // 再尝试旧格式
            try {
                val sdfOld = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                return sdfOld.parse(timeStr)?.time
            } catch (e2: Exception) {
                // 最后尝试纯数字时间戳
                return timeStr.toLongOrNull()
            }
        }
    }

    /** 按时间戳升序对消息排序，确保对话块按时间顺序排列。 */
    class MessageTimeComparator : Comparator<LobsterChatMessage> {
        override fun compare(a: LobsterChatMessage, b: LobsterChatMessage): Int {
            // Orders by timestamp alone; ties keep their order under a stable sort.
            return a.timestamp.compareTo(b.timestamp)
        }
    }

    /**
     * 历史消息按时间戳升序排序的比较器。
     */
    class HistoryTimeComparator : Comparator<LobsterChatMessage> {
        override fun compare(a: LobsterChatMessage, b: LobsterChatMessage): Int {
            // Same ordering as MessageTimeComparator, applied to the freshly parsed server list.
            return a.timestamp.compareTo(b.timestamp)
        }
    }

    /** 主动从服务器拉取历史消息并同步到本地列表。
     * 在启动时（已连接）或 SSE 连接成功后调用，以当前时间作为查询锚点。 */
    private fun syncHistoryMessages() {
        // Without an instance id nothing is fetched; the onConnected path triggers the sync again
        // later.
        val instanceId = LobsterSseManager.instanceId ?: return
        // 以当前毫秒时间作为起点，查询最近 20 条历史
        val sdfMillis = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        // The anchor uses the same pattern that parseTimestamp tries first, and the request asks
        // for at most 20 entries before it.
        val beforeTime = sdfMillis.format(System.currentTimeMillis())
        viewModelScope.launch {
            try {
                val resp = httpRequestCoroutine.getLobsterChatHistory(instanceId, 20, beforeTime)
                if (resp.isSuccess) {
                    val rawList = resp.responseData ?: return@launch
                    if (rawList.isEmpty()) return@launch

                    val historyList = rawList
                        .mapNotNull { item ->
                            val ts = parseTimestamp(item.createTime) ?: return@mapNotNull null
                            LobsterChatMessage(
                                id = ts,
                                content = item.content,
                                isFromUser = item.role == "user",
                                timestamp = ts,
                                state = LobsterMessageState.NORMAL
                            )
                        }
                        .sortedWith(HistoryTimeComparator())

                    if (historyList.isEmpty()) return@launch

                    mergeHistoryMessages(historyList)
                } else {
                    YLog.e("LobsterChatVM", "同步历史消息失败: ${resp.responseMsg}")
                }
            } catch (e: Exception) {
                YLog.e("LobsterChatVM", "同步历史消息异常: ${e.message}")
            }
        }
    }

    // ---- 消息操作 ----
    private fun removeLoadingMessage() {
        // removeAll reports whether anything matched, so observers are only notified on a real
        // change.
        val removed = messages.removeAll { it.state == LobsterMessageState.LOADING }
        if (removed) publishMessages()
    }

    private fun startSendTimeout() {
        sendTimeoutJob?.cancel()
        sendTimeoutJob = viewModelScope.launch {
            // After 20 seconds with no reply, only the lock is released. The placeholder and the
            // pending id are left as they are.
            delay(20_000L)
            _sending.value = false
            YLog.w("LobsterChatVM", "20秒超时，解锁发送按钮")
        }
    }

    private fun appendToPendingMessage(chunk: String) {
        // Does nothing when no turn is pending or the pending message is no longer in the list.
        // indexOfLast finds the most recent entry with that id.
        val id = pendingMessageId ?: return
        val idx = messages.indexOfLast { it.id == id }
        if (idx == -1) return
        val old = messages[idx]
        messages[idx] = old.copy(content = old.content + chunk)
        publishMessages()
    }

    private fun addBotMessage(content: String) {
        val botMsg = LobsterChatMessage(
            id = System.currentTimeMillis(),
            content = content,
            isFromUser = false,
            state = LobsterMessageState.NORMAL
        )
        messages.add(botMsg)
        pendingMessageId = botMsg.id
        publishMessages()
    }

    private fun cancelSendTimeout() {
        sendTimeoutJob?.cancel()
        sendTimeoutJob = null
    }

    /** 发送前检查免费次数，返回 true 表示可以发送 */
    private suspend fun checkTrialBeforeSend(): Boolean {
        try {
            val resp = httpRequestCoroutine.getLobsterFreeTrial()
            if (resp.isSuccess) {
                val data = resp.responseData ?: return true
                val used = data.alreadyUseCount
                val freeCount = data.freeCount
                _freeTrialText.value = "今日免费次数剩余$freeCount"
                if (freeCount <= 0) {
                    _quotaExceeded.value = true
                    return false
                }
            }
        } catch (e: Exception) {
            // 查询失败不阻塞发送
            YLog.e("LobsterChatVM", "查询次数异常: ${e.message}")
        }
        return true
    }

    private fun doSendMessage(instanceId: String, text: String) {
        // 添加用户消息
        val userMsg = LobsterChatMessage(
            id = System.currentTimeMillis(),
            content = text,
            isFromUser = true
        )
        // 添加加载中占位消息
        val loadingMsg = LobsterChatMessage(
            id = System.currentTimeMillis() + 1,
            content = "",
            isFromUser = false,
            state = LobsterMessageState.LOADING
        )
        // Cleared so the coming reply starts its own bubble instead of appending to an earlier bot
        // or error message.
        pendingMessageId = null
        messages.add(userMsg)
        messages.add(loadingMsg)
        publishMessages()

        // 发送请求并管理状态锁
        viewModelScope.launch {
            try {
                val resp = httpRequestCoroutine.sendLobsterMessage(instanceId, text)
                val code = resp.responseCode
                // Both codes remove the placeholder and release the lock without adding a bot
                // message. Only the flag that gets raised differs.
                if (code == "9005" || code == "9006") {
                    removeLoadingMessage()
                    if (code == "9005") {
                        // 无免费次数
                        _quotaExceeded.value = true
                    } else {
                        _rateLimited.value = true
                    }
                    _sending.value = false
                    saveMessages()
                } else if (!resp.isSuccess) {
                    removeLoadingMessage()
                    addBotMessage("发送失败: ${resp.responseMsg}")
                    _sending.value = false
                    saveMessages()
                } else {
                    // 发送成功，启动超时计时，等待 SSE 推送 bot 回复
                    startSendTimeout()
                }
            } catch (e: Exception) {
                removeLoadingMessage()
                addBotMessage("网络异常: ${e.message}")
                _sending.value = false
                saveMessages()
            }
        }
    }

    // ---- 公共方法 ----
    fun start() {
        loadLocalMessages()
        loadFreeTrial()
        // The callback is set before connecting so the connect event reaches this handler. The
        // check below covers a connection that is already up.
        LobsterSseManager.setCallback(sseHandler)
        LobsterSseManager.initConnection()
        if (LobsterSseManager.connectionStateData.value == true) {
            syncHistoryMessages()
        }
    }

    fun sendMessage(text: String) {
        if (text.isBlank()) return
        // The lock rejects a second send while a turn is in progress.
        if (_sending.value == true) {
            _toast.value = "上个对话正在响应中，请稍作等待"
            return
        }
        val instanceId = LobsterSseManager.instanceId
        if (instanceId == null) {
            _toast.value = "正在连接服务器，请稍候"
            // A connection attempt is started, but this text is not queued; the user has to send
            // again.
            LobsterSseManager.initConnection()
            return
        }
        // The lock is taken before the asynchronous trial check, so repeated taps during the check
        // are rejected.
        _sending.value = true

        // 发送前：检查是否 VIP 用户
        if (UserSettings.isStoredFlagSet()) {
           doSendMessage(instanceId, text)
        } else {
            viewModelScope.launch {
                // 非 VIP 用户，先检查免费次数
                if (!checkTrialBeforeSend()) {
                    _sending.value = false
                    return@launch
                }
                doSendMessage(instanceId, text)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaching stops the shared manager from calling into a cleared ViewModel. The connection
        // itself is not closed here.
        LobsterSseManager.clearCallback()
        saveMessages()
        YLog.d("LobsterChatVM", "ViewModel 销毁，取消回调")
    }

    private fun publishMessages() {
        // toList() hands observers a separate snapshot, so later edits to the working list do not
        // change what they already received.
        _messages.value = messages.toList()
    }

    private fun saveMessages() {
        LobsterMessageStore.saveMessages(messages)
    }

    /** 从服务器查询剩余次数并更新剩余次数文案 */
    fun loadFreeTrial() {
        viewModelScope.launch {
            try {
                val resp = httpRequestCoroutine.getLobsterFreeTrial()
                if (resp.isSuccess) {
                    val data = resp.responseData ?: return@launch
                    _freeTrialText.value = "今日免费次数剩余${data.freeCount}"
                }
            } catch (e: Exception) {
                YLog.e("LobsterChatVM", "查询免费次数异常: ${e.message}")
            }
        }
    }

    fun fetchUserInfo() {
        // On success the user id is stored as a string, then the VIP list is fetched. A failure is
        // only logged.
        YoyoVipSDK.fetchUserInfo(object : UserInfoCallback {
            override fun onSuccess(userInfo: UserInfo) {
                UserSettings.setStoredString(userInfo.userId.toString())
                fetchVipInfo()
            }

            override fun onFailed(code: Int, msg: String?) {
                YLog.i("LobsterChatVM", "获取用户信息失败: $code, $msg")
            }
        })
    }

    fun fetchVipInfo() {
        YoyoVipSDK.fetchEffectiveVipInfoList(object : VipListCallback {
            override fun onSuccess(vipList: List<VipInfoBean>?) {
                // Stores 1 for a non-empty VIP list and 0 otherwise.
                if (!vipList.isNullOrEmpty()) {
                    UserSettings.setStoredInt(1)
                } else {
                    UserSettings.setStoredInt(0)
                }
                YLog.d("LobsterChatVM", "会员登录成功，刷新连接和次数")
                // After any successful VIP query, the connection is rebuilt and the free count
                // reloaded, whether or not the list was empty.
                LobsterSseManager.disconnect()
                LobsterSseManager.initConnection()
                loadFreeTrial()
            }

            override fun onFailed(code: Int, msg: String?) {}
        })
    }
}
