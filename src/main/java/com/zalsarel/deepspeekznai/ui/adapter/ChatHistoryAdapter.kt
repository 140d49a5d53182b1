/*
 * Shows chat history as one flat list in which String entries are group headings and ChatHistory
 * entries are clickable rows. The caller fixes the order and grouping through setItems, and the
 * adapter draws exactly that order. getItemViewType decides the row kind from each element's
 * runtime type. Clicks and long clicks on history rows are passed to the listeners set through the
 * two setters, and a long press vibrates first.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalsarel.deepspeekznai.data.model.ChatHistory
import com.zalsarel.deepspeekznai.util.VibrationHelper
import com.peltenia.video.databinding.ItemAiChatHistoryGroupBinding
import com.peltenia.video.databinding.ItemAiChatHistoryItemBinding

class ChatHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(item: ChatHistory)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(item: ChatHistory, view: View)
    }

    private var itemClickListener: OnItemClickListener? = null
    private var itemLongClickListener: OnItemLongClickListener? = null

    /**
     * Any element that is not a String is cast to ChatHistory when bound, so the list must hold
     * only those two types.
     */
    private val items = mutableListOf<Any>() // 混合 String (分组) 和 ChatHistory (项)

    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The type check runs per element, so headings and entries can appear in any order.
        return if (items[position] is String) 0 else 1 // 0: 分组, 1: 项
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = ItemAiChatHistoryGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GroupViewHolder(binding)
        } else {
            val binding = ItemAiChatHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupViewHolder) {
            holder.binding.textView.text = items[position] as String
        } else if (holder is ItemViewHolder) {
            val item = items[position] as ChatHistory
            holder.binding.textView.text = item.title
            // The selected flag drives the row's selected state, so the currently selected
            // conversation can be drawn differently.
            holder.binding.textView.isSelected = item.isSelected
            
            // 设置点击事件
            holder.binding.root.setOnClickListener {
                // The listener field is read when the click happens, so a listener set after
                // binding still receives clicks; while it is null, clicks do nothing.
                itemClickListener?.onItemClick(item)
            }
            
            // 设置长按事件
            holder.binding.root.setOnLongClickListener { view ->
                // 触发震动反馈
                VibrationHelper.vibrateShort(view.context)
                // The vibration fires even when no long-click listener is set. Returning true
                // consumes the long press, so no ordinary click follows it.
                itemLongClickListener?.onItemLongClick(item, view)
                true // 返回true表示消费了长按事件
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class GroupViewHolder(val binding: ItemAiChatHistoryGroupBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ItemViewHolder(val binding: ItemAiChatHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 设置点击监听器
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * 设置长按监听器
     */
    fun setOnItemLongClickListener(listener: OnItemLongClickListener) {
        this.itemLongClickListener = listener
    }

    companion object
}
