/*
 * Runs a chat screen. initView sets up the list, the input, the buttons and the keyboard insets,
 * then starts the view model, and createObserver links the view model's LiveData to the views.
 * Typed text goes to mViewModel.sendMessage. Messages come back through messagesLiveData, which
 * replaces the adapter's list and scrolls to the end. The sending, connection, toast and
 * free-trial streams drive the send button, a status dot, toasts and the counter label. Two limit
 * flags open dialogs that lead to ClawPointCenterActivity or the VIP page, and VipCallback calls
 * back into the public policy methods.
 */
package com.zalsarel.lxyzs.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.ui.activity.ClawPointCenterActivity
import com.zalsarel.deepspeekznai.ui.dialog.NoFreeCountDialog
import com.zalsarel.lxyzs.R
import com.zalsarel.lxyzs.ui.adapter.LobsterChatAdapter
import com.zalsarel.lxyzs.viewmodel.LobsterChatViewModel
import com.zennoro.android.module.vip.YoyoVipSDK
import com.zennoro.android.module.vip.bean.OpenVipPageParam
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.app.ext.hideKeyboard
import com.peltenia.video.databinding.ActivityLobsterChatBinding
import com.peltenia.video.ui.activity.WebActivity
import com.peltenia.video.utils.UserSettings

class LobsterChatActivity : BaseActivity1<LobsterChatViewModel, ActivityLobsterChatBinding>() {

    /**
     * Set in initRecyclerView and read by the messages observer, the inset listener and
     * scrollToBottom. If any of them runs before it is set, lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chatAdapter: LobsterChatAdapter

    override fun createObserver() {
        mViewModel.messagesLiveData.observe(this) { messages ->
            messages?.let {
                // setMessages is skipped only when both the new list and the adapter are empty. A
                // non-empty list with the same count, for example 3 and 3, is still pushed, so
                // edits to existing messages reach the adapter.
                val previousCount = chatAdapter.itemCount
                if (it.size != previousCount) {
                    chatAdapter.setMessages(it)
                } else if (it.isNotEmpty()) {
                    chatAdapter.setMessages(it)
                }
                if (it.isNotEmpty()) {
                    // Posting waits until the list has laid out the new items, so scrollToBottom
                    // can find the last item's view and its height.
                    mViewBind.rvMessages.post {
                        scrollToBottom()
                    }
                }
            }
        }
        // True while a send is in progress, which dims and disables the send button.
        mViewModel.sending.observe(this) { waiting ->
            updateSendState(waiting)
        }
        mViewModel.sseConnected.observe(this) { connected ->
            updateConnectionIndicator(connected)
        }
        mViewModel.toast.observe(this) { msg ->
            showToast(msg)
        }
        mViewModel.freeTrialText.observe(this) { text ->
            showFreeCountText(text)
        }
        // quotaExceeded opens the VIP dialog, and rateLimited opens the dialog that leads to
        // ClawPointCenterActivity.
        mViewModel.quotaExceeded.observe(this) { triggered ->
            showMemberLimitDialog(triggered)
        }
        mViewModel.rateLimited.observe(this) { triggered ->
            showDailyLimitDialog(triggered)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initRecyclerView()
        initInputListeners()
        initClickListeners()
        initWindowInsets()
        mViewModel.start()
        // The free-count label is hidden when the stored flag is set. onVipOpened in VipCallback
        // hides it too.
        mViewBind.tvFreeCount.visibility = if (UserSettings.isStoredFlagSet()) View.GONE else View.VISIBLE
    }

    private fun initRecyclerView() {
        chatAdapter = LobsterChatAdapter()
        mViewBind.rvMessages.apply {
            layoutManager = LinearLayoutManager(this@LobsterChatActivity, LinearLayoutManager.VERTICAL, false)
            // With no item animator, each setMessages update is drawn directly, with no change
            // animations.
            itemAnimator = null
            adapter = chatAdapter
        }
    }

    private fun initInputListeners() {
        mViewBind.etInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The keyboard's send key sends the message and consumes the event. Any other
                // action returns false, so default handling goes on.
                android.view.inputmethod.EditorInfo.IME_ACTION_SEND -> {
                    sendMessage()
                    true
                }
                else -> false
            }
        }
        mViewBind.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasText = !s.isNullOrEmpty()
                // The send button shows only while the field has text. Whitespace-only input still
                // shows it, but sendMessage trims that text and ignores it.
                mViewBind.btnSend.visibility = if (hasText) View.VISIBLE else View.GONE
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initClickListeners() {
        mViewBind.ivBack.setOnClickListener {
            finish()
        }
        mViewBind.btnSend.setOnClickListener {
            sendMessage()
        }
        mViewBind.ivCloseQueueTip.setOnClickListener {
            mViewBind.layoutQueueTip.visibility = View.GONE
        }
    }

    private fun initWindowInsets() {
        val rootView = mViewBind.root
        val bottomLayout = mViewBind.layoutBottom
        // Read once, before the listener is set, so the padding goes back to the layout value when
        // the keyboard closes instead of building up.
        val initialPaddingBottom = bottomLayout.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Example: keyboard visible at 900px gives bottom padding 900. Keyboard hidden, or a
            // height of 0, restores the initial value, such as 16.
            val paddingBottom = if (imeVisible && imeHeight > 0) {
                imeHeight
            } else {
                initialPaddingBottom
            }
            bottomLayout.setPadding(
                bottomLayout.paddingLeft,
                bottomLayout.paddingTop,
                bottomLayout.paddingRight,
                paddingBottom
            )
            // Keeps the latest message in view when the keyboard opens over the list.
            if (imeVisible && chatAdapter.itemCount > 0) {
                mViewBind.rvMessages.scrollToPosition(chatAdapter.itemCount - 1)
            }
            // The insets are returned, not consumed, so child views still receive them.
            insets
        }
    }

    private fun sendMessage() {
        // Trimmed text that ends up empty is ignored, and the field is left as it was.
        val text = mViewBind.etInput.text.toString().trim()
        if (text.isNotEmpty()) {
            mViewModel.sendMessage(text)
            // Clearing the field fires the text watcher, which hides the send button again.
            mViewBind.etInput.setText("")
            hideKeyboard()
        }
    }

    private fun updateSendState(sending: Boolean) {
        mViewBind.btnSend.isEnabled = !sending
        mViewBind.btnSend.alpha = if (sending) 0.5f else 1.0f
    }

    private fun updateConnectionIndicator(connected: Boolean) {
        val drawableRes = if (connected) {
            R.drawable.bg_lx_green_point
        } else {
            R.drawable.bg_lx_orange_point
        }
        mViewBind.viewOnlineStatus.setBackgroundResource(drawableRes)
    }

    private fun scrollToBottom() {
        // An empty adapter gives -1, so nothing scrolls.
        val lastPosition = chatAdapter.itemCount - 1
        if (lastPosition >= 0) {
            val layoutManager = mViewBind.rvMessages.layoutManager as? LinearLayoutManager
            // When the last item is laid out, its offset is chosen so its bottom sits at the
            // list's bottom edge, so tall messages show their end rather than their top.
            val rv = mViewBind.rvMessages
            val lastView = layoutManager?.findViewByPosition(lastPosition)
            if (lastView != null) {
                // Example: list height 1000, top and bottom padding 20 each, last item 400 gives
                // offset 560, so the item's bottom lands at the bottom edge. An item 1500 tall
                // gives -540, which pushes its top off screen and keeps its end visible.
                val offset = rv.height - rv.paddingTop - rv.paddingBottom - lastView.height
                layoutManager.scrollToPositionWithOffset(lastPosition, offset)
            } else {
                // If the last item has no view yet, a plain scroll brings it on screen without the
                // bottom alignment.
                layoutManager?.scrollToPosition(lastPosition)
            }
        }
    }

    private fun showToast(message: String?) {
        // Null or empty messages show no toast.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showFreeCountText(text: String?) {
        // Null or empty text keeps the label's current text.
        if (!text.isNullOrEmpty()) {
            mViewBind.tvFreeCount.text = text
        }
    }

    private fun showDailyLimitDialog(reached: Boolean) {
        // False values are ignored. Each true value builds and shows a new dialog.
        if (!reached) return
        NoFreeCountDialog(
            this,
            "今日会员次数已用完",
            "小龙今天已经很努力了!\n前往点数中心获取更多对话次数",
            "前往点数中心"
        ) {
            ClawPointCenterActivity.start(this)
        }.show()
    }

    private fun showMemberLimitDialog(exceeded: Boolean) {
        if (!exceeded) return
        // VipCallback holds this activity so it can refresh the view model and hide the free-count
        // label after a VIP purchase.
        NoFreeCountDialog(this) {
            YoyoVipSDK.openVipPage(
                this,
                OpenVipPageParam(VipCallback(this))
            )
        }.show()
    }

    /**
     * Public because VipCallback calls it from the VIP page.
     */
    fun openPrivacyPolicy() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://legal.example/app_h5/TVRreFlUaz0=.html+?app=lxyzs&template=Privacy")
        startActivity(intent)
    }

    fun openUserAgreement() {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://legal.example/app_h5/TVRreFlXRT0=.html+?app=lxyzs&template=AI_User_Agreement")
        startActivity(intent)
    }

    companion object {
        /**
         * Starts the screen with no extras, and initView needs none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LobsterChatActivity::class.java))
        }
    }
}
