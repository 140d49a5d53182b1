/*
 * Drives the AI chat screen by wiring a message list, an image-thumbnail strip, a quick-question
 * list and a session-history drawer to AiChatViewModel, then rendering its LiveData back into
 * them. User input goes from the text box, the two toggle chips and a picked image into
 * sendMessage. sendMessage uploads the first image before passing the text, the image path and the
 * deep-think flag to the view model. The messages observer picks one of three updates: appending
 * items, refreshing only the last AI reply, or resetting the whole list. It relies on the
 * adapter's item count matching the last list it applied. Session lists are cached so drawer
 * clicks, which carry only an id, can be mapped back to a SessionInfo, and limit messages from the
 * view model open the member page or the point center after a delay.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia
import com.zalsarel.deepspeekznai.data.model.AiChatMessage
import com.zalsarel.deepspeekznai.data.model.ChatHistory
import com.zalsarel.deepspeekznai.data.model.SessionInfo
import com.zalsarel.deepspeekznai.ui.activity.ChatSettingsActivity
import com.zalsarel.deepspeekznai.ui.activity.PointCenterActivity
import com.zalsarel.deepspeekznai.ui.adapter.AiChatAdapter
import com.zalsarel.deepspeekznai.ui.adapter.ChatHistoryAdapter
import com.zalsarel.deepspeekznai.ui.adapter.ImageThumbnailAdapter
import com.zalsarel.deepspeekznai.ui.adapter.QuickQuestionAdapter
import com.zalsarel.deepspeekznai.ui.dialog.RenameSessionDialog
import com.zalsarel.deepspeekznai.util.SessionGroupHelper
import com.zalsarel.deepspeekznai.util.VibrationHelper
import com.zalsarel.deepspeekznai.util.GlideImageLoader
import com.zalsarel.deepspeekznai.viewmodel.AiChatViewModel
import com.vallaria.common.utils.YLog
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.zennoro.android.module.vip.bean.PayCallbackParam
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.ext.hideKeyboard
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.databinding.FragmentAiChatBinding
import com.peltenia.video.helper.EventReportHelper
import com.peltenia.video.helper.GuideHelper
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.UserSettings
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import callback.OpenVipListener
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.zalsarel.lxyzs.R

/**
 * AI对话页面
 */
class ZnAiChatFragment : BaseFragment1<AiChatViewModel, FragmentAiChatBinding>() {

    /**
     * The adapters are assigned in setupRecyclerViews and setupHistoryDrawer, which initView runs.
     * createObserver, onResume and the listeners read them directly, so those setup steps must
     * complete before any of that code runs.
     */
    private lateinit var chatAdapter: AiChatAdapter
    private lateinit var chatHistoryAdapter: ChatHistoryAdapter
    private lateinit var imageThumbnailAdapter: ImageThumbnailAdapter
    private lateinit var quickQuestionAdapter: QuickQuestionAdapter

    /**
     * These flags live only in this fragment and start off. Each tap on its chip flips one.
     * deepThinkEnabled is read at the moment of every send, so toggling it affects only later
     * messages.
     */
    private var deepThinkEnabled = false
    private var webSearchEnabled = false

    /**
     * Setup order matters here. Adapters are created before the listeners and insets code that use
     * them, and the question examples are requested last. Because the body is one try block, an
     * exception in any step is printed and every later step is skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        try {
            // 初始化RecyclerView
            setupRecyclerViews()

            // 初始化侧边栏
            setupHistoryDrawer()

            // 初始化按钮监听
            bindInputWatcher()
            bindListeners()

            // 初始化数据
            initData()

            // 额外初始化
            initAdditional()

            // 关闭引导层
            dismissGuide()
            
            // 设置键盘弹起监听
            setupWindowInsets()

            // 加载问题示例
            mViewModel.loadQuestionExamples()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        // The VIP badge is shown only when the stored VIP flag is set. The same check is
        // repeated when the member page reports a change.
        mViewBind.ivVip.visibility = if (UserSettings.isStoredFlagSet()) View.VISIBLE else View.GONE;
    }

    fun initAdditional() {
    }

    /**
     * Holds the last list passed to updateSessions. The drawer's click handler searches it to turn
     * a ChatHistory back into a SessionInfo. It starts empty, so a click before the first load
     * finds nothing.
     */
    private var sessionList = listOf<SessionInfo>()

    private fun updateSessions(sessions: List<SessionInfo>) {
        // 缓存会话列表，并按当前会话重新分组后刷新侧边栏
        sessionList = sessions
        // The current session id goes into the grouping. For that reason this runs both when the
        // list changes and when the current id changes, since either can change which entry is
        // marked current.
        val groupedSessions = SessionGroupHelper.groupSessions(sessions, mViewModel.currentSessionId.value)
        chatHistoryAdapter.setItems(groupedSessions)
    }

    override fun createObserver() {
        // oldSize comes from the adapter, so it reflects the last list actually applied. For
        // example, going from 4 to 8 is a full reset; from 4 to 6 checks index 3 and then either
        // resets or appends two; 4 to 4 refreshes only the last AI item; 4 to 2 falls through to a
        // full reset.
        mViewModel.messages.observe(viewLifecycleOwner) { messages ->
            messages?.let {
                // 打印消息列表日志
                YLog.d(TAG, "收到消息列表更新 - 大小: ${it.size}, 数据: ${it.map { msg -> "id=${msg.id}, isFromUser=${msg.isFromUser}, content前10字=${msg.content.take(10)}" }}")

                // 根据新旧数量差异选择增量更新或完整刷新
                val oldSize = chatAdapter.itemCount
                val newSize = it.size

                when {
                    // The threshold is oldSize + 2. With 4 items shown, a 7-item list (7 > 6) is
                    // reset in one setMessages call instead of being appended.
                    newSize > oldSize + 2 -> {
                        // 消息增加超过2条，直接刷新整个列表
                        chatAdapter.setMessages(it)
                        YLog.d(TAG, "完整刷新消息列表（消息增加超过2条）")
                    }
                    newSize > oldSize -> {
                        // 只增加1-2条消息 → 检测旧消息是否被修改
                        val hasOldMessageChanged = hasOldMessageChanged(it, oldSize)
                        if (hasOldMessageChanged) {
                            // 有旧消息被修改，需要完整刷新
                            chatAdapter.setMessages(it)
                            YLog.d(TAG, "完整刷新消息列表（检测到旧消息更新）")
                        } else {
                            // 只有消息增加，使用局部更新
                            val insertedMessages = it.subList(oldSize, newSize)
                            insertedMessages.forEach { msg ->
                                chatAdapter.addMessage(msg)
                            }
                            YLog.d(TAG, "新增消息 - oldSize: $oldSize, newSize: $newSize, 新增数量: ${insertedMessages.size}")
                        }
                    }
                    // 数量不变：仅更新最后一条AI消息
                    newSize == oldSize && newSize > 0 -> {
                        val lastMessage = it.last()
                        if (!lastMessage.isFromUser) {
                            chatAdapter.updateLastAiMessage(lastMessage)
                            YLog.d(TAG, "更新AI消息 - 内容前20字: ${lastMessage.content.take(20)}")
                        }
                    }
                    // 其他情况完整刷新
                    else -> {
                        chatAdapter.setMessages(it)
                        YLog.d(TAG, "完整刷新消息列表")
                    }
                }

                // 有消息时显示消息列表并滚动到底部，否则显示快捷问题
                if (it.isNotEmpty()) {
                    mViewBind?.rvQuickQuestions?.visibility = View.GONE
                    mViewBind?.rvMessages?.visibility = View.VISIBLE
                    // This runs only in the non-empty branch, so the target index is never -1.
                    mViewBind?.rvMessages?.scrollToPosition(it.size - 1)
                } else {
                    mViewBind?.rvQuickQuestions?.visibility = View.VISIBLE
                    mViewBind?.rvMessages?.visibility = View.GONE
                }
            }
        }

        mViewModel.streaming.observe(viewLifecycleOwner) { isStreaming ->
        }

        // setText fires the text watcher, so the send button's visibility follows the prefilled
        // text.
        mViewModel.input.observe(viewLifecycleOwner) { prefill ->
            mViewBind?.etInput?.setText(prefill)
        }

        mViewModel.questionExamples.observe(viewLifecycleOwner) { response ->
            // 刷新问题示例列表
            YLog.i(TAG, "获取到问题示例: $response")
            // Both this observer and the messages observer set rvQuickQuestions visibility, so
            // whichever runs last decides whether the list is shown.
            if (response != null && !response.questionExampleList.isNullOrEmpty()) {
                quickQuestionAdapter.setQuestions(response.questionExampleList)
                mViewBind?.rvQuickQuestions?.visibility = View.VISIBLE
            } else {
                mViewBind?.rvQuickQuestions?.visibility = View.GONE
            }
        }

        // 观察当前会话ID变化
        mViewModel.currentSessionId.observe(viewLifecycleOwner) { sessionId ->
            YLog.i(TAG, "当前会话ID: $sessionId")
            // 重新分组以更新当前会话
            mViewModel.sessions.value?.let { sessions ->
                updateSessions(sessions)
            }
        }

        // 观察会话列表变化
        mViewModel.sessions.observe(viewLifecycleOwner) { sessions ->
            YLog.i(TAG, "会话列表更新: ${sessions.size} 个会话")
            updateSessions(sessions)
        }

        // 观察是否正在创建会话
        mViewModel.creatingSession.observe(viewLifecycleOwner) { isCreating ->
            if (isCreating) {
                YLog.i(TAG, "正在创建会话...")
            }
        }

        // 观察消息输出完成
        mViewModel.streamFinished.observe(viewLifecycleOwner) { isFinished ->
            if (isFinished) {
                // The long vibration fires only on a true value, so a reset to false is silent.
                VibrationHelper.vibrateLong(requireContext())
            }
        }

        // 收到免费次数限制提示时，延迟打开会员页
        mViewModel.freeLimitMessage.observe(viewLifecycleOwner) { limitMessage ->
            val message = limitMessage
            // A null or empty message does nothing. Otherwise a coroutine on the fragment's
            // lifecycleScope waits 1500 ms. The isAdded and context checks afterwards cover the
            // fragment being detached during that wait, because requireContext would throw then.
            if (!message.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // 延迟1.5秒
                    delay(1500)
                    if (isAdded && context != null) {
                        // The listener sends the agreement links to WebActivity, updates the VIP
                        // badge once a membership is opened, and forwards the payment start and
                        // success payloads to EventReportHelper.
                        YoyoVipSDK.openVipPage(requireContext(), OpenVipPageParam(object :
                            OpenVipListener {
                            override fun openRenewalAgreement(context: Context, url: String) {
                                // 退款协议
                                if (url.isNotEmpty()) {
                                    // An empty URL opens nothing. The page title is fixed per
                                    // callback, and the keys "title" and "url" match those used by
                                    // openPrivacyPolicy and openUserAgreement.
                                    val intent = Intent(requireContext(), WebActivity::class.java)
                                    intent.putExtra("title", "退款协议")
                                    intent.putExtra("url", url)
                                    startActivity(intent)
                                }
                            }

                            override fun openVipAgreement(context: Context, url: String) {
                                // 会员协议
                                if (url.isNotEmpty()) {
                                    val intent = Intent(requireContext(), WebActivity::class.java)
                                    intent.putExtra("title", "会员协议")
                                    intent.putExtra("url", url)
                                    startActivity(intent)
                                }
                            }

                            // This repeats the stored-flag check from initData. The view is
                            // touched only while the fragment is added, but the event is reported
                            // either way.
                            override fun onVipOpened() {
                                // 刷新会员入口并上报
                                if (isAdded) {
                                    mViewBind?.ivVip?.visibility = if (UserSettings.isStoredFlagSet()) View.VISIBLE else View.GONE
                                }
                                EventReportHelper.instance.reportEmptyEvent()
                            }

                            // This delegates to the fragment's private no-argument method, which
                            // starts WebActivity from this fragment's context rather than the
                            // context passed in.
                            override fun openPrivacyPolicy(context: Context) {
                                // 隐私政策
                                openPrivacyPolicy()
                            }

                            override fun openUserAgreement(context: Context) {
                                // 用户协议
                                openUserAgreement()
                            }

                            // The member activity handed in is finished whatever the isVip value
                            // is.
                            override fun onExit(context: Activity, isVip: Boolean) {
                                // 关闭会员页
                                context.finish()
                            }

                            override fun onFailed(code: Int, error: String?) {
                            }

                            override fun onPayStart(
                                context: Context,
                                payCallbackParam: PayCallbackParam
                            ) {
                                EventReportHelper.instance.reportPayCallback(payCallbackParam)
                            }

                            override fun onPaySuccess(
                                context: Context,
                                payCallbackParam: PayCallbackParam
                            ) {
                                EventReportHelper.instance.reportPayResult(payCallbackParam)
                            }

                        }))
                    }
                }
            }
        }
        // 收到会员次数限制提示时，延迟打开积分中心
        mViewModel.vipLimitMessage.observe(viewLifecycleOwner) { limitMessage ->
            var message = limitMessage
            // This takes the same path as the free-limit case: non-empty messages only, a 1500 ms
            // delay, and a check that the fragment is still added before the point center is
            // started from mActivity.
            if (!message.isNullOrEmpty()) {
                lifecycleScope.launch {
                    // 延迟1.5秒
                    delay(1500)
                    if (isAdded && context != null) {
                        PointCenterActivity.start(mActivity)
                    }
                }
            }
        }
    }

    /**
     * 判断最近的旧消息（倒数第3条）是否已被修改
     */
    private fun hasOldMessageChanged(messages: List<AiChatMessage>, oldSize: Int): Boolean {
        // Exactly one earlier item is compared, at index messages.size - 3, by state and content.
        // For new size 5 and old size 3, index 2 is compared. For new size 2 the result is false,
        // and so is a null adapter item at that index.
        var changed = false
        if (messages.size >= 3 && oldSize >= 1) {
            val checkIndex = messages.size - 3
            // checkIndex must fall inside what the adapter already holds. Otherwise there is no
            // old copy to compare with.
            if (checkIndex >= 0 && checkIndex < oldSize) {
                val oldMessage = chatAdapter.getMessageAt(checkIndex) ?: return false
                val newMessage = messages[checkIndex]
                if (oldMessage.state != newMessage.state || oldMessage.content != newMessage.content) {
                    changed = true
                }
            }
        }
        return changed
    }

    /**
     * 关闭引导层
     */
    fun dismissGuide() {
        try {
            // The guide flag is cleared only if it is still set, so after the first visit this
            // does no work.
            if (GuideHelper.isGuideNeeded()) {
                GuideHelper.setGuideNeeded(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This opens WebActivity with a fixed title and URL passed through the same "title" and "url"
     * extras that the agreement callbacks use.
     */
    private fun openPrivacyPolicy() {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://docs.example/app_h5/TVRreFlUaz0=.html+?app=lxyzs&template=Privacy")
        startActivity(intent)
    }

    private fun openUserAgreement() {
        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://docs.example/app_h5/TVRreFlXRT0=.html+?app=lxyzs&template=AI_User_Agreement")
        startActivity(intent)
    }


    fun bindListeners() {
        try {
            // Opening the drawer only requests a reload. The result arrives through the sessions
            // observer, which regroups it and calls updateSessions.
            mViewBind?.drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                override fun onDrawerOpened(drawerView: View) {
                    // 侧边栏打开时主动刷新会话列表
                    YLog.i(TAG, "侧边栏打开，刷新会话列表")
                    mViewModel.loadSessionList()
                }
                override fun onDrawerClosed(drawerView: View) {}
                override fun onDrawerStateChanged(newState: Int) {}
            })

            // 菜单按钮
            mViewBind?.ivMenu?.setOnClickListener {
                mViewBind?.drawerLayout?.openDrawer(GravityCompat.START)
            }

            // 新对话按钮
            mViewBind?.ivNewChat?.setOnClickListener {
                // The view model starts the new chat before the drawer closes. The message list
                // then updates through the messages observer, not from here.
                mViewModel.startNewChat()
                mViewBind?.drawerLayout?.closeDrawers()
                YLog.i(TAG, "点击新对话按钮")
            }

            // 设置按钮
            mViewBind?.ivSettings?.setOnClickListener {
                val intent = Intent(requireContext(), ChatSettingsActivity::class.java)
                startActivity(intent)
            }

            // 深度思考开关
            mViewBind?.tvDeepThink?.setOnClickListener {
                // The selected state mirrors the flag. The shape colours and the compound-drawable
                // tint are reset together, so the chip's look stays in step with deepThinkEnabled.
                deepThinkEnabled = !deepThinkEnabled
                it.isSelected = deepThinkEnabled
                if (deepThinkEnabled) {
                    // 开启状态样式
                    mViewBind?.tvDeepThink?.shapeDrawableBuilder
                        ?.m(0xFFE3E5FF.toInt())
                        ?.n(0xFF5C69FD.toInt())
                        ?.e()
                    TextViewCompat.setCompoundDrawableTintList(mViewBind?.tvDeepThink!!, ColorStateList.valueOf(0xFF5C69FD.toInt()))
                } else {
                    // 关闭状态样式
                    mViewBind?.tvDeepThink?.shapeDrawableBuilder
                        ?.m(Color.WHITE)
                        ?.n(0x0D000000)
                        ?.e()
                    TextViewCompat.setCompoundDrawableTintList(mViewBind?.tvDeepThink!!, ColorStateList.valueOf(0xE6000000.toInt()))
                }
                YLog.i(TAG, "深度思考模式: ${if (deepThinkEnabled) "开启" else "关闭"}")
            }

            // 联网搜索开关
            mViewBind?.tvNetSearch?.setOnClickListener {
                // This follows the same pattern as the deep-think chip: flip the flag, mirror it
                // in isSelected, then restyle the shape and tint to match.
                webSearchEnabled = !webSearchEnabled
                it.isSelected = webSearchEnabled
                if(webSearchEnabled){
                    mViewBind?.tvNetSearch?.shapeDrawableBuilder
                        ?.m(0xFFE3E5FF.toInt())
                        ?.n(0xFF5C69FD.toInt())
                        ?.e()
                    TextViewCompat.setCompoundDrawableTintList(mViewBind?.tvNetSearch!!, ColorStateList.valueOf(0xFF5C69FD.toInt()))
                }else {
                    mViewBind?.tvNetSearch?.shapeDrawableBuilder
                        ?.m(Color.WHITE)
                        ?.n(0x0D000000)
                        ?.e()
                    TextViewCompat.setCompoundDrawableTintList(mViewBind?.tvNetSearch!!, ColorStateList.valueOf(0xE6000000.toInt()))
                }
                YLog.i(TAG, "联网搜索模式: ${if (webSearchEnabled) "开启" else "关闭"}")
            }

            // 相机按钮
            mViewBind?.ivCamera?.setOnClickListener {
                openCamera()
            }

            // 相册按钮
            mViewBind?.ivAdd?.setOnClickListener {
                openAlbum()
            }

            // 发送按钮
            mViewBind?.btnSend?.setOnClickListener {
                sendMessage()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each adapter is assigned outside the null-safe binding blocks. The lateinit fields are
     * therefore set even when the binding is null, and later code that reads them does not throw.
     */
    private fun setupRecyclerViews() {
        // 消息列表
        chatAdapter = AiChatAdapter()
        mViewBind?.rvMessages?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            itemAnimator = null  // 禁用默认动画
            adapter = chatAdapter
        }

        // 图片缩略图列表
        imageThumbnailAdapter = ImageThumbnailAdapter()
        mViewBind?.rvImageThumbnails?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = imageThumbnailAdapter
        }

        // 设置缩略图移除监听
        imageThumbnailAdapter.setListener(object : ImageThumbnailAdapter.ImageRemoveListener {
            // The item is removed first, then the strip is hidden once no images remain. A later
            // pick shows it again.
            override fun onImageRemove(position: Int) {
                imageThumbnailAdapter.apply {
                    removeImage(position)
                    // 没有图片时隐藏缩略图列表
                    if (itemCount == 0) {
                        mViewBind?.rvImageThumbnails?.visibility = View.GONE
                    }
                }
            }
        })

        // 快捷问题列表
        quickQuestionAdapter = QuickQuestionAdapter()
        mViewBind?.rvQuickQuestions?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = quickQuestionAdapter
        }

        // 设置快捷问题点击监听
        quickQuestionAdapter.setListener(object : QuickQuestionAdapter.QuestionClickListener {
            override fun onQuestionClick(question: String) {
                // A quick question is sent at once with an empty image path and the current
                // deep-think flag. It bypasses the text box and any selected thumbnails.
                mViewModel.sendMessage(question, "", deepThinkEnabled)
            }
        })
    }

    private fun setupHistoryDrawer() {
        chatHistoryAdapter = ChatHistoryAdapter()
        mViewBind?.layoutChatHistory?.chatHistoryList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chatHistoryAdapter
        }

        // 历史会话点击监听
        chatHistoryAdapter.setOnItemClickListener(object : ChatHistoryAdapter.OnItemClickListener {
            override fun onItemClick(history: ChatHistory) {
                // The history id is turned into a String to match sessionId. If no cached session
                // matches, an error is logged and the drawer stays open.
                val session = sessionList.find { it.sessionId == history.id.toString() }
                if (session != null) {
                    mViewModel.switchSession(session)
                    mViewBind?.drawerLayout?.closeDrawers()
                    YLog.i(TAG, "切换到会话: ${session.sessionId}")
                } else {
                    YLog.e(TAG, "未找到会话: ${history.id}, 缓存列表大小: ${sessionList.size}")
                }
            }
        })

        // 历史会话长按弹出操作菜单
        chatHistoryAdapter.setOnItemLongClickListener(object : ChatHistoryAdapter.OnItemLongClickListener {
            // The pressed row's view is passed on so the popup can be anchored and centred under
            // it.
            override fun onItemLongClick(history: ChatHistory, view: View) {
                showSessionMenu(history, view)
            }
        })
    }

    /**
     * Clearing the text fires the watcher, which hides the send button. Clearing the thumbnails
     * and hiding their strip resets the image side of the input as well.
     */
    private fun clearInput() {
        mViewBind?.etInput?.setText("")
        imageThumbnailAdapter.clearImages()
        mViewBind?.rvImageThumbnails?.visibility = View.GONE
    }

    private fun bindInputWatcher() {
        mViewBind?.etInput?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Visibility follows the raw text, so whitespace alone counts as content here.
            // sendMessage trims the text again before deciding.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasContent = !s.isNullOrEmpty()
                mViewBind?.btnSend?.visibility = if (hasContent) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    /**
     * 打开相机拍照，拍摄后加入缩略图列表
     */
    private fun openCamera() {
        // 清空缩略图，每次只保留一张
        imageThumbnailAdapter.clearImages()
        mViewBind?.rvImageThumbnails?.visibility = View.GONE

        // The thumbnails are cleared before the camera opens, so a cancelled capture leaves none.
        // The path comes from the crop output if there is one, otherwise from a non-empty
        // compressed path, otherwise from availablePath, otherwise from path.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { media ->
                        // 选择可用的图片路径
                        val sharedPath = when {
                            // For example, a cropped image with a non-empty cutPath uses it. An
                            // uncompressed, uncropped image uses availablePath, or path when
                            // availablePath is null.
                            media.isCut && !media.cutPath.isNullOrEmpty() -> media.cutPath
                            media.isCompressed -> media.compressPath.takeIf { !it.isNullOrEmpty() } ?: media.availablePath ?: media.path
                            else -> media.availablePath ?: media.path
                        }
                        val uri = Uri.parse(sharedPath)
                        imageThumbnailAdapter.addImage(uri)
                    }
                    // 有图片时显示缩略图列表
                    if (imageThumbnailAdapter.getItemCount() > 0) {
                        mViewBind?.rvImageThumbnails?.visibility = View.VISIBLE
                    }
                }

                override fun onCancel() {
                    YLog.i(TAG, "拍照已取消")
                }
            })
    }

    private fun openAlbum() {
        // 清空缩略图，每次只保留一张
        imageThumbnailAdapter.clearImages()
        mViewBind?.rvImageThumbnails?.visibility = View.GONE

        // This is the gallery version of openCamera, with Glide as the image engine. It uses the
        // same clear-first step and the same path priority.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageLoader.obtain())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { media ->
                        val sharedPath = when {
                            media.isCut && !media.cutPath.isNullOrEmpty() -> media.cutPath
                            media.isCompressed -> media.compressPath.takeIf { !it.isNullOrEmpty() } ?: media.availablePath ?: media.path
                            else -> media.availablePath ?: media.path
                        }
                        val uri = Uri.parse(sharedPath)
                        imageThumbnailAdapter.addImage(uri)
                    }
                    // 有图片时显示缩略图列表
                    if (imageThumbnailAdapter.getItemCount() > 0) {
                        mViewBind?.rvImageThumbnails?.visibility = View.VISIBLE
                    }
                }

                override fun onCancel() {
                    YLog.i(TAG, "相册选择已取消")
                }
            })
    }

    /**
     * Uri转换为File
     */
    private fun Uri.toFile(): File? {
        // The Uri's content is copied through the ContentResolver into a new cache file. The file
        // is named from the current time in milliseconds with a .jpg suffix, whatever the source
        // type. A null stream or any exception returns null, which sendMessage reports as a failed
        // fetch.
        return try {
            val inputStream: InputStream? = requireContext().contentResolver.openInputStream(
                this
            )
            if (inputStream != null) {
                // 创建临时文件
                val tempFile = File(requireContext().cacheDir, "temp_image_${System.currentTimeMillis()}.jpg")
                val outputStream = FileOutputStream(tempFile)

                // 复制文件内容
                inputStream.copyTo(outputStream)

                inputStream.close()
                outputStream.close()

                tempFile
            } else {
                null
            }
        } catch (e: Exception) {
            YLog.e(TAG, "Uri转File失败: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * The text is trimmed, and nothing happens if both the text and the image list are empty. When
     * images exist, only the first is converted and uploaded. Its returned path is sent along with
     * the text, and the input is cleared only after a successful upload.
     */
    private fun sendMessage() {
        val text = mViewBind?.etInput?.text.toString().trim()
        val imageUris = imageThumbnailAdapter.getImages()

        if (text.isNotEmpty() || imageUris.isNotEmpty()) {
            // 有图片时先上传图片
            if (imageUris.isNotEmpty()) {
                // The coroutine runs on the main thread so the Toasts and view updates are
                // allowed. Only the upload itself is moved to Dispatchers.IO.
                lifecycleScope.launch {
                    try {
                        YLog.i(TAG, "开始上传图片...")

                        // 获取第一张图片
                        val imageUri = imageUris.first()
                        YLog.i(TAG, "图片URI: $imageUri")

                        // 将Uri转换为File
                        val imageFile = imageUri.toFile()
                        // Returning here leaves the text and thumbnails in place, so the user can
                        // try again.
                        if (imageFile == null || !imageFile.exists()) {
                            YLog.e(TAG, "无法获取图片文件或文件不存在")
                            Toast.makeText(requireContext(), "图片文件获取失败", Toast.LENGTH_SHORT).show()
                            return@launch
                        }

                        YLog.i(TAG, "图片文件路径: ${imageFile.absolutePath}, 大小: ${imageFile.length()} bytes")

                        // 上传图片
                        val uploadResult = withContext(Dispatchers.IO) {
                            httpRequestCoroutine.uploadImage(imageFile)
                        }

                        // 处理上传结果
                        YLog.i(TAG, "上传响应: $uploadResult")

                        // On success the view model receives the text with the server path, or an
                        // empty string when responseData is null. Then the input is cleared.
                        if (uploadResult.isSuccess) {
                            val imagePath = uploadResult.responseData
                            YLog.i(TAG, "图片上传成功: $imagePath")

                            VibrationHelper.vibrateShort(requireContext())

                            // 发送带图片的消息
                            mViewModel.sendMessage(text, imagePath.orEmpty(), deepThinkEnabled)

                            // 清空输入和缩略图
                            clearInput()
                        } else {
                            // On failure nothing is sent and the input is kept. The server message
                            // is shown in the Toast.
                            YLog.e(TAG, "图片上传失败: code=${uploadResult.responseCode}, msg=${uploadResult.responseMsg}")
                            Toast.makeText(requireContext(), "图片上传失败: ${uploadResult.responseMsg}", Toast.LENGTH_SHORT).show()
                        }

                    } catch (e: Exception) {
                        YLog.e(TAG, "图片上传异常: ${e.message}")
                        e.printStackTrace()
                        Toast.makeText(requireContext(), "图片上传异常: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // 没有图片，直接发送纯文本消息
                VibrationHelper.vibrateShort(requireContext())
                mViewModel.sendMessage(text, "", deepThinkEnabled)
                clearInput()
            }

            // This runs straight after the coroutine is launched, so the keyboard hides before the
            // upload result arrives.
            mActivity.hideKeyboard()
        }
    }



    /**
     * The popup is focusable and closes on an outside touch; the transparent background drawable
     * lets those touches register. Every menu action calls into the view model or opens a dialog,
     * then dismisses the popup.
     */
    private fun showSessionMenu(history: ChatHistory, anchor: View) {
        // 创建弹窗
        val contentView = layoutInflater.inflate(
            R.layout.popup_session_menu,
            null
        )
        val popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        // 获取菜单项
        val llMenuPin = contentView.findViewById<LinearLayout>(R.id.llMenuPin)
        val tvMenuPin = contentView.findViewById<TextView>(R.id.tvMenuPin)
        val ivMenuPinIcon = contentView.findViewById<ImageView>(R.id.ivMenuPinIcon)
        val llMenuRename = contentView.findViewById<LinearLayout>(R.id.llMenuRename)
        val llMenuDelete = contentView.findViewById<LinearLayout>(R.id.llMenuDelete)

        // 设置置顶菜单文字
        if (history.isPin) {
            // The label follows the current pin state, and the pin action sends the opposite
            // state, so the same item both pins and unpins.
            tvMenuPin.text = "取消置顶"
        } else {
            tvMenuPin.text = "置顶"
        }

        // 置顶
        llMenuPin.setOnClickListener {
            mViewModel.togglePinSession(history.id.toString(), !history.isPin)
            popupWindow.dismiss()
        }

        // 重命名
        llMenuRename.setOnClickListener {
            showRenameDialog(history)
            popupWindow.dismiss()
        }

        // 删除
        llMenuDelete.setOnClickListener {
            showDeleteConfirm(history)
            popupWindow.dismiss()
        }

        // 测量弹窗尺寸
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupWidth = contentView.measuredWidth

        // 计算横向偏移，使弹窗相对锚点水平居中
        val anchorWidth = anchor.width
        // For example, a 300 px anchor and a 120 px popup give an offset of 90. A 400 px popup
        // gives -50, which shifts it left of the anchor's start.
        val xOffset = (anchorWidth - popupWidth) / 2

        popupWindow.showAsDropDown(anchor, xOffset, 0)
    }

    private fun showRenameDialog(history: ChatHistory) {
        // The dialog is prefilled with the current title, and the confirmed title is sent with the
        // session id as a String. It is shown through childFragmentManager so it is tied to this
        // fragment.
        RenameSessionDialog.newInstance(history.title)
            .setOnConfirmListener { newTitle ->
                mViewModel.renameSession(history.id.toString(), newTitle)
            }
            .showDialog(childFragmentManager, "RenameSessionDialog")
    }

    private fun showDeleteConfirm(history: ChatHistory) {
        // The session is deleted only from the positive button. The null negative listener just
        // dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("删除会话")
            .setMessage("确定要删除会话「${history.title}」吗？删除后无法恢复。")
            .setPositiveButton("删除") { _, _ ->
                mViewModel.deleteSession(history.id.toString())
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * This redraws every item from the adapter's current data without changing the list.
     */
    override fun onResume() {
        super.onResume()
        // 重新可见时刷新消息列表
        chatAdapter.notifyDataSetChanged()
    }

    /**
     * 监听键盘弹出，调整底部输入区域的 padding，并滚动到最后一条消息
     */
    private fun setupWindowInsets() {
        // The method returns early if the binding or the input layout is missing. The padding is
        // captured once, so repeated inset passes start from the original value each time instead
        // of adding up.
        val rootView = mViewBind?.root ?: return
        val bottomLayout = mViewBind?.bottomInputLayout ?: return
        val initialPaddingBottom = bottomLayout.paddingBottom
        val navigationBarHeight = app.util.DensityUtil.dpToPx(69f)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // 69 dp is subtracted from the IME inset and the result is clamped at 0. For example,
            // at 3x density 69 dp is 207 px, so a 900 px IME inset gives 693 px of bottom padding.
            // An inset of 207 px or less gives 0, and the original padding is used instead.
            val keyboardHeight = (imeHeight - navigationBarHeight).coerceAtLeast(0)
            
            // 设置 padding
            val paddingBottom = if (imeVisible) {
                if (keyboardHeight > 0) keyboardHeight else initialPaddingBottom
            } else {
                initialPaddingBottom
            }
            bottomLayout.setPadding(
                bottomLayout.paddingLeft,
                bottomLayout.paddingTop,
                bottomLayout.paddingRight,
                paddingBottom
            )

            // While the keyboard is showing, the list jumps to its last item so the newest message
            // stays visible above the input.
            if (imeVisible) {
                mViewBind?.rvMessages?.let { rv ->
                    val itemCount = rv.adapter?.itemCount ?: 0
                    if (itemCount > 0) {
                        rv.scrollToPosition(itemCount - 1)
                    }
                }
            }

            // The insets are returned unchanged, so this listener does not mark them consumed.
            insets
        }
    }

    companion object {
        /**
         * Every YLog call in this fragment uses this tag.
         */
        private const val TAG = "ZnAiChatFragment---"
    }
}
