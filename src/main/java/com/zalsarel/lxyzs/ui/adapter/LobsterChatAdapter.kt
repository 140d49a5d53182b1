/*
 * Shows a chat list in two row layouts: AI rows (view type 0) and user rows (view type 1), chosen
 * by isFromUser. The list passed to the constructor is used directly, so setMessages clears and
 * refills that same list and then redraws everything with notifyDataSetChanged. AI rows switch on
 * the message state. LOADING shows the loading layout. NORMAL renders the content as Markdown
 * through one lazily built Markwon instance and shows a copy button unless the reply looks like an
 * error or quota notice. Both row kinds read the font size from SettingsManager on every bind, so
 * a changed setting shows up as rows are rebound.
 */
package com.zalsarel.lxyzs.ui.adapter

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
import com.zalsarel.deepspeekznai.util.SettingsManager
import com.zalsarel.deepspeekznai.util.TimeUtils
import com.zalsarel.lxyzs.R
import com.zalsarel.lxyzs.data.model.LobsterChatMessage
import com.zalsarel.lxyzs.data.model.LobsterMessageState
import com.vallaria.common.utils.YLog
import com.peltenia.video.databinding.ItemLobsterMessageAiBinding
import com.peltenia.video.databinding.ItemLobsterMessageUserBinding
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin

class LobsterChatAdapter(
    private val messages: MutableList<LobsterChatMessage> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var markwon: Markwon? = null

    /**
     * The returned values must match the 0 and 1 cases in onCreateViewHolder; any other value
     * would hit the IllegalArgumentException branch there.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = if (messages[position].isFromUser) 1 else 0
        YLog.d("LobsterChatAdapter", "getItemViewType - position: $position, isFromUser: ${messages[position].isFromUser}, viewType: $viewType")
        return viewType
    }

    inner class AiMessageViewHolder(val binding: ItemLobsterMessageAiBinding) : RecyclerView.ViewHolder(binding.root)
    inner class UserMessageViewHolder(val binding: ItemLobsterMessageUserBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the whole content rather than diffing, so every visible row is rebound, even when
     * only one message changed.
     */
    fun setMessages(newMessages: List<LobsterChatMessage>) {
        YLog.d("LobsterChatAdapter", "setMessages - 新消息列表大小: ${newMessages.size}, 数据: ${newMessages.map { "id=${it.id}, isFromUser=${it.isFromUser}" }}")
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
        YLog.d("LobsterChatAdapter", "setMessages - 设置后内部列表大小: ${messages.size}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> { // AI message
                val binding = ItemLobsterMessageAiBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                AiMessageViewHolder(binding)
            }
            1 -> { // User message
                val binding = ItemLobsterMessageUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserMessageViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The holder class, not the position, picks the binder. This relies on getItemViewType and
     * onCreateViewHolder agreeing, so the holder at a position always matches that message's
     * isFromUser.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AiMessageViewHolder -> bindAiMessage(holder, messages[position], position)
            is UserMessageViewHolder -> bindUserMessage(holder, messages[position])
        }
    }

    override fun getItemCount(): Int = messages.size

    private fun bindAiMessage(holder: AiMessageViewHolder, message: LobsterChatMessage, position: Int) {
        val binding = holder.binding
        
        // 设置字体大小
        val fontSize = SettingsManager.getFontSize().textSize
        // Reading the size on each bind lets a font-size change reach recycled rows without a
        // separate refresh path.
        binding.messageText.textSize = fontSize

        // 设置时间
        binding.messageTimeText.text = TimeUtils.formatRelativeTime(message.timestamp)

        when (message.state) {
            LobsterMessageState.LOADING -> {
                binding.loadingLayout.visibility = View.VISIBLE
                binding.messageText.visibility = View.GONE
                binding.copyImage.visibility = View.GONE
            }
            LobsterMessageState.NORMAL -> {
                binding.loadingLayout.visibility = View.GONE
                binding.messageText.visibility = View.VISIBLE
                
                // 使用 Markwon 渲染 Markdown
                getMarkwon(binding.root.context).setMarkdown(binding.messageText, message.content)

                // 仅在正常回复时显示复制按钮
                if (message.content.isNotEmpty() && 
                    !message.content.startsWith("抱歉，出现了一些问题") &&
                    !message.content.contains("次数已用完") &&
                    !message.content.contains("次数用完") &&
                    !message.content.contains("免费次数") &&
                    !message.content.contains("会员次数") &&
                    !message.content.contains("请求失败") &&
                    !message.content.contains("发送失败") &&
                    !message.content.contains("网络异常")
                ) {
                    // Reached only when the content is non-empty, does not start with the first
                    // listed phrase and contains none of the others. For example, an empty reply
                    // or one containing any listed phrase falls to the else branch and hides the
                    // button.
                    binding.copyImage.visibility = View.VISIBLE
                    binding.copyImage.setImageResource(R.drawable.ic_ai_copy)
                    // The listener is replaced on every bind, so a recycled row copies the content
                    // of the message it currently shows, not the previous one.
                    binding.copyImage.setOnClickListener {
                        copyToClipboard(it.context, message.content)
                        // The icon swaps to the done state, and a main-looper callback restores
                        // the normal icon 1500 ms later on the same binding.
                        binding.copyImage.setImageResource(R.drawable.ic_ai_copy_done)
                        Toast.makeText(it.context, "已复制", Toast.LENGTH_SHORT).show()
                        // 延迟后恢复图标
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding.copyImage.setImageResource(R.drawable.ic_ai_copy)
                        }, 1500)
                    }
                } else {
                    // Hiding explicitly matters because holders are recycled: a row that
                    // previously showed a normal reply would otherwise keep its visible copy
                    // button.
                    binding.copyImage.visibility = View.GONE
                }
            }
            else -> {
                // 其他状态不显示复制按钮
                binding.copyImage.visibility = View.GONE
            }
        }
    }

    /**
     * User rows have no state handling and no Markdown: the content is set as plain text.
     */
    private fun bindUserMessage(holder: UserMessageViewHolder, message: LobsterChatMessage) {
        val binding = holder.binding
        
        // 设置字体大小
        val fontSize = SettingsManager.getFontSize().textSize
        binding.messageText.textSize = fontSize

        // 设置时间
        binding.messageTimeText.text = TimeUtils.formatRelativeTime(message.timestamp)

        // 用户消息直接显示文本
        binding.messageText.text = message.content
    }

    /**
     * Writes the text as the primary plain-text clip under a fixed label, replacing whatever was
     * on the clipboard.
     */
    private fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("AI回复", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Built once with the plugins for strikethrough and tables, using the first context seen, then
     * cached in markwon and reused for every later AI row.
     */
    private fun getMarkwon(context: Context): Markwon {
        return markwon ?: Markwon.builder(context)
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .build()
            .also { markwon = it }
    }
}
