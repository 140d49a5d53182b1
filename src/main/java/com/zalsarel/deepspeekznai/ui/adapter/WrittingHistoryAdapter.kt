/*
 * Shows WHistoryItem rows with their time, title and content, and supports a select mode for
 * choosing several rows. The selectMode flag governs both drawing and clicks. When it is on,
 * selected rows get a tinted background and a tap flips the row's isSelect flag. When it is off,
 * every row is drawn white and taps go to the OnHistoryClickListener. Selection is stored on the
 * items themselves, so it persists when the mode is toggled unless deselectAll clears it.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.deepspeekznai.bean.WHistoryItem
import com.zalsarel.deepspeekznai.ui.holder.WrittingHistoryHolder
import com.zalsarel.lxyzs.R

class WrittingHistoryAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: OnHistoryClickListener? = null

    val dataList = arrayListOf<WHistoryItem>()

    /**
     * Starts off, so rows are drawn plain and taps reach the listener until setSelectMode(true) is
     * called.
     */
    private var selectMode = false

    /**
     * Redraws every row so backgrounds match the new mode; isSelect flags are not touched, so
     * turning the mode back on shows earlier selections again.
     */
    fun setSelectMode(enabled: Boolean) {
        try {
            selectMode = enabled
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setClickListener(click: OnHistoryClickListener) {
        clickListener = click
    }

    /**
     * A null list is ignored; a non-null list, even an empty one, replaces the contents.
     */
    fun setData(list: ArrayList<WHistoryItem>?) {
        list?.run {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends after the existing items without clearing them, then redraws all rows; a null list
     * is ignored.
     */
    fun addData(list: ArrayList<WHistoryItem>?) {
        list?.run {
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * With an empty list nothing is changed and no redraw happens; otherwise every item is
     * flagged, whether or not select mode is on.
     */
    fun selectAll() {
        try {
            if (dataList.size > 0) {
                for (i in 0 until dataList.size) {
                    dataList[i].isSelect = true
                }
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This mirrors selectAll and clears every flag, for example before the list is reused.
     */
    fun deselectAll() {
        try {
            if (dataList.size > 0) {
                for (i in 0 until dataList.size) {
                    dataList[i].isSelect = false
                }
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                val viewHolder = holder as WrittingHistoryHolder
                val data = dataList[position]

                viewHolder.timeText?.text = data.createTime.toString()
                viewHolder.titleText?.text = data.title.toString()
                viewHolder.contentText?.text = data.content.toString()

                // Outside select mode the isSelect flag is ignored when drawing, so flagged rows
                // still look white.
                if (selectMode) {
                    if (data.isSelect) {
                        viewHolder.contentLayout?.shapeDrawableBuilder
                            ?.setSolidColor(Color.parseColor("#F2F3FF"))
                            ?.setStrokeColor(Color.parseColor("#5C69FD"))
                            ?.intoBackground()
                    } else {
                        viewHolder.contentLayout?.shapeDrawableBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                            ?.intoBackground()
                    }

                } else {
                    viewHolder.contentLayout?.shapeDrawableBuilder
                        ?.setSolidColor(Color.parseColor("#FFFFFF"))
                        ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                        ?.intoBackground()
                }

                // The whole row is clickable, and the handler captures this bind's position and
                // item.
                viewHolder.rootLayout?.setOnClickListener {
                    onItemClicked(this, position, data, viewHolder, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_writting_history, parent, false)
        return WrittingHistoryHolder(view)
    }


    // In select mode a click toggles the item's selection; otherwise it is passed to the listener
    private fun onItemClicked(adapter: WrittingHistoryAdapter, position: Int, data: WHistoryItem, holder: WrittingHistoryHolder, view: View) {
        // For example, in select mode, tapping position 3 whose isSelect is false sets it to true
        // and rebinds only row 3, leaving other selections as they are.
        if (adapter.selectMode) {
            adapter.dataList[position].isSelect = !adapter.dataList[position].isSelect
            adapter.notifyItemChanged(position)
        } else {
            adapter.clickListener?.onItemClick(position, data, holder)
        }
    }


    interface OnHistoryClickListener {
        fun onItemClick(position: Int, item: WHistoryItem, holder: WrittingHistoryHolder)
    }
}
