/*
 * Shows a chat conversation in a RecyclerView, drawing user messages and AI replies with two
 * different row layouts. The adapter owns the message list passed to its constructor. addMessage,
 * setMessages and updateLastAiMessage change that list and then send the matching RecyclerView
 * notification. getItemViewType turns isFromUser into 1 or 0, onCreateViewHolder picks the binding
 * from that number, and onBindViewHolder sends each holder to its own bind method. AI rows are
 * drawn from message.state: a collapsible thinking panel, a loading placeholder, or a Markdown
 * body rendered by a Markwon instance that is built once and then reused, with a copy button only
 * on replies that pass a content filter.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zalsarel.deepspeekznai.data.model.AiChatMessage
import com.zalsarel.deepspeekznai.data.model.AiMessageState
import com.zalsarel.deepspeekznai.util.SettingsManager
import com.zalsarel.deepspeekznai.util.TimeUtils
import com.zalsarel.lxyzs.R
import com.vallaria.common.utils.YLog
import com.peltenia.video.databinding.ItemMessageAiBinding
import com.peltenia.video.databinding.ItemMessageUserBinding

import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin

import me.hgj.jetpackmvvm.ext.util.getImageFileName

class AiChatAdapter(private val messages: MutableList<AiChatMessage> = mutableListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class AiMessageViewHolder(val binding: ItemMessageAiBinding) : RecyclerView.ViewHolder(binding.root)
    inner class UserMessageViewHolder(val binding: ItemMessageUserBinding) : RecyclerView.ViewHolder(binding.root)
    
    // 初始化 Markwon
    private var markwon: Markwon? = null
    
    /**
     * Builds the Markwon renderer with strikethrough and table support on the first call, then
     * returns the same instance for every later bind. The context from that first call is the one
     * the renderer keeps.
     */
    private fun getMarkwon(context: Context): Markwon {
        if (markwon == null) {
            markwon = Markwon.builder(context)
                .usePlugin(StrikethroughPlugin.create())
                .usePlugin(TablePlugin.create(context))
                .build()
        }
        return markwon!!
    }
    
    // 复制到剪贴板
    private fun copyToClipboard(context: Context, text: String) {
        // Puts the text on the system clipboard as plain text under a fixed label, replacing
        // whatever was there.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("AI回复", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Appends to the end and notifies only the new last index. For example, with 4 messages the
     * new one is inserted at index 4.
     */
    fun addMessage(message: AiChatMessage) {
        messages.add(message)
        notifyItemInserted(messages.size - 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Only two view types exist, 1 for user messages and 0 for AI messages; onCreateViewHolder
        // throws for any other value.
        val viewType = if (messages[position].isFromUser) 1 else 0
        YLog.d("AiChatAdapter", "getItemViewType - position: $position, isFromUser: ${messages[position].isFromUser}, viewType: $viewType")
        return viewType
    }
    
    /**
     * Copies the given messages into the adapter's own list and redraws every row, since positions
     * and types may all have changed.
     */
    fun setMessages(newMessages: List<AiChatMessage>) {
        YLog.d("AiChatAdapter", "setMessages - 新消息列表大小: ${newMessages.size}, 数据: ${newMessages.map { "id=${it.id}, isFromUser=${it.isFromUser}" }}")
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
        YLog.d("AiChatAdapter", "setMessages - 设置后内部列表大小: ${messages.size}")
    }
    fun updateLastAiMessage(message: AiChatMessage) {
        // Targets the last AI message, not the last item, so a user message added after it is left
        // alone. For [user, ai, user] the index is 1. With no AI message nothing is changed or
        // notified.
        val lastIndex = messages.indexOfLast { !it.isFromUser }
        if (lastIndex != -1) {
            messages[lastIndex] = message
            notifyItemChanged(lastIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemMessageAiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AiMessageViewHolder(binding)
            }
            1 -> {
                val binding = ItemMessageUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                UserMessageViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * Positions index straight into messages; the holder class alone decides which bind method
     * runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AiMessageViewHolder -> {
                val message = messages[position]
                bindAiMessage(holder, message, position)
            }
            is UserMessageViewHolder -> {
                val message = messages[position]
                bindUserMessage(holder, message)
            }
        }
    }

    /**
     * Sets two parts of the row independently, the thinking panel and the body, each chosen by
     * message.state. Rows are recycled, so each branch sets visibility itself instead of relying
     * on the layout defaults.
     */
    private fun bindAiMessage(holder: AiMessageViewHolder, message: AiChatMessage, position: Int) {
        with(holder.binding) {
            // 获取字体大小设置
            val fontSize = SettingsManager.getFontSize()
            // AI消息文本
            messageText.setTextSize(fontSize.textSize);
            // 深度思考内容文本
            thinkingContentText.setTextSize(fontSize.textSize);

            // 设置深度思考部分
            when (message.state) {
                // While thinking, the panel shows with a progress indicator, and a placeholder
                // stands in until thinking text arrives.
                AiMessageState.THINKING -> {
                    thinkingLayout.visibility = View.VISIBLE
                    thinkingProgress.visibility = View.VISIBLE
                    thinkingTitleText.text = "深度思考中..."
                    thinkingContentText.text = if (message.thinkingContent.isEmpty()) "..." else message.thinkingContent
                    updateThinkingView(this, message.isThinkingExpanded)
                    // The click flips the flag stored on the message itself, so the expanded or
                    // collapsed state survives rebinding and row recycling.
                    expandCollapseText.setOnClickListener {
                        message.isThinkingExpanded = !message.isThinkingExpanded
                        updateThinkingView(this, message.isThinkingExpanded)
                    }
                }
                else -> {
                    // Once thinking has ended, the panel stays only if thinking text was recorded,
                    // with the progress indicator hidden.
                    if (message.thinkingContent.isNotEmpty()) {
                        thinkingLayout.visibility = View.VISIBLE
                        thinkingProgress.visibility = View.GONE
                        thinkingTitleText.text = "深度思考"
                        thinkingContentText.text = message.thinkingContent
                        updateThinkingView(this, message.isThinkingExpanded)
                        expandCollapseText.setOnClickListener {
                            message.isThinkingExpanded = !message.isThinkingExpanded
                            updateThinkingView(this, message.isThinkingExpanded)
                        }
                    } else {
                        thinkingLayout.visibility = View.GONE
                    }
                }
            }

            // 设置正文内容
            when (message.state) {
                // LOADING shows a placeholder body and no copy button.
                AiMessageState.LOADING -> {
                    messageText.visibility = View.VISIBLE
                    messageText.text = "..."
                    copyImage.visibility = View.GONE
                }
                // THINKING hides the body entirely, leaving only the thinking panel visible.
                AiMessageState.THINKING -> {
                    messageText.visibility = View.GONE
                    copyImage.visibility = View.GONE
                }
                // NORMAL renders the content as Markdown into the body view.
                AiMessageState.NORMAL -> {
                    messageText.visibility = View.VISIBLE
                    val ctx = root.context
                    getMarkwon(ctx).setMarkdown(messageText, message.content)
                    
                    // 只有成功回复才显示复制按钮
                    val isSuccessMessage = message.content.isNotEmpty() && 
                        !message.content.startsWith("抱歉，出现了一些问题") &&
                        !message.content.contains("次数已用完") &&
                        !message.content.contains("次数用完") &&
                        !message.content.contains("免费次数") &&
                        !message.content.contains("会员次数") &&
                        !message.content.contains("请求失败")
                    
                    // The copy button appears only for non-empty content that neither starts with
                    // the fixed error prefix nor contains any of the listed phrases. A click
                    // copies the raw Markdown source, not the rendered text.
                    if (isSuccessMessage) {
                        copyImage.visibility = View.VISIBLE
                        copyImage.setImageResource(R.drawable.ic_ai_copy)

                        // 点击复制按钮
                        copyImage.setOnClickListener { view ->
                            copyToClipboard(view.context, message.content)
                            // The icon switches to its done state, and a main-looper task puts the
                            // normal icon back after 1500 ms.
                            copyImage.setImageResource(R.drawable.ic_ai_copy_done)
                            Toast.makeText(view.context, "已复制", Toast.LENGTH_SHORT).show()

                            // 1.5秒后恢复
                            Handler(Looper.getMainLooper()).postDelayed({
                                copyImage.setImageResource(R.drawable.ic_ai_copy)
                            }, 1500)
                        }
                    } else {
                        // Filtered replies get no copy button.
                        copyImage.visibility = View.GONE
                    }
                }
                else -> {
                    // Any other state only hides the copy button; the body view keeps whatever
                    // visibility and text this holder already had.
                    copyImage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fills a user row with its text, a relative time built from timestamp, and the image info
     * row. That row shows only when imageUrl is neither null nor empty, and it displays the file
     * name that getImageFileName extracts from the URL.
     */
    private fun bindUserMessage(holder: UserMessageViewHolder, message: AiChatMessage) {
        with(holder.binding) {
            // 获取字体大小设置
            val fontSize = SettingsManager.getFontSize()
            // 设置消息文本大小
            messageText.setTextSize(fontSize.textSize)

            // 显示相对时间
            messageTimeText.text = TimeUtils.formatRelativeTime(message.timestamp)
            // 设置消息内容
            messageText.text = message.content
            // 只有当图片URL不为空时才显示图片信息布局
            if (!message.imageUrl.isNullOrEmpty()) {
                imageInfoLayout.visibility = View.VISIBLE
                imageNameText.text = message.imageUrl.getImageFileName()
            } else {
                // 如果图片URL为空，隐藏图片信息布局
                imageInfoLayout.visibility = View.GONE
            }

        }


    }




    /**
     * Collapsed limits the thinking text to 3 lines, expanded removes the limit, and the toggle
     * label changes to match.
     */
    private fun updateThinkingView(binding: ItemMessageAiBinding, expanded: Boolean) {
        if (expanded) {
            binding.thinkingContentText.maxLines = Int.MAX_VALUE
            binding.expandCollapseText.text = "收起"
        } else {
            binding.thinkingContentText.maxLines = 3
            binding.expandCollapseText.text = "展开"
        }
    }

    override fun getItemCount(): Int = messages.size
    
    /**
     * Bounds-checked lookup that returns null for an out-of-range position such as -1 or
     * messages.size, instead of throwing.
     */
    fun getMessageAt(position: Int): AiChatMessage? {
        return if (position >= 0 && position < messages.size) {
            messages[position]
        } else {
            null
        }
    }

    companion object
}
