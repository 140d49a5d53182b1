/*
 * Shows ContentNumBean entries as selectable rows and routes each tap either to single selection
 * inside the adapter or to a ContentNumClickListener. setData copies beans into dataList, and
 * onBindViewHolder draws each row from its type, isVip and isSelect fields. The click handler set
 * during binding either changes isSelect and triggers a full rebind, or calls the listener. Rows
 * of type 0 show their num and a select icon, while every other type shows a fixed label and
 * always shows the VIP image. VIP rows are handled locally or sent to onItemClick only when
 * UserSettings.isStoredFlagSet() returns true; otherwise they go to onVipItemClick.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.deepspeekznai.bean.ContentNumBean
import com.zalsarel.deepspeekznai.ui.holder.ContentNumHolder
import com.zalsarel.lxyzs.R
import com.peltenia.video.utils.UserSettings

class ContentNumAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Backing list. setData refills it in place and getDataList hands it out directly, so edits
     * made through that reference change the adapter's data without a notify call.
     */
    private var dataList = ArrayList<ContentNumBean>()
    private var clickListener: ContentNumClickListener? = null
    
    /**
     * A null argument leaves the current rows in place. A non-null list is copied in, so later
     * changes to the caller's list do not show until setData is called again.
     */
    fun setData(list: ArrayList<ContentNumBean>?) {
        list?.let {
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ContentNumHolder(LayoutInflater.from(context).inflate(R.layout.item_content_num, parent, false))
        return holder
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Any exception while binding is printed and swallowed, so binding stops part way and
            // the row keeps whatever the recycled view already showed.
            if (dataList.size > 0) {
                holder as ContentNumHolder
                val data = dataList[position]
                // Each branch sets the background, the icon visibilities and the text, because a
                // recycled holder keeps whatever the previous row set.
                when (data.type) {
                    0 -> {
                        if (data.isVip) {
                            holder.vipImage?.visibility = View.VISIBLE
                        } else {
                            holder.vipImage?.visibility = View.INVISIBLE
                        }
                        if (data.isSelect) {
                            holder.contentLayout?.shapeDrawableBuilder
                                ?.setSolidColor(Color.parseColor("#F2F3FF"))
                                ?.setStrokeColor(Color.parseColor("#5C69FD"))
                                ?.intoBackground()
                            holder.selectImage?.setImageResource(R.drawable.ic_znai_select)
                        } else {
                            holder.contentLayout?.shapeDrawableBuilder
                                ?.setSolidColor(Color.parseColor("#FFFFFF"))
                                ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                                ?.intoBackground()
                            holder.selectImage?.setImageResource(R.drawable.ic_znai_unselect)
                        }
                        holder.numText?.text = data.num.toString()
                        holder.selectImage?.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.contentLayout?.shapeDrawableBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                            ?.intoBackground()
                        holder.selectImage?.visibility = View.INVISIBLE
                        holder.vipImage?.visibility = View.VISIBLE
                        holder.numText?.text = "自定义"
                    }
                }
                // Single selection for type 0 rows clears every bean and then marks the tapped
                // one. For example, with three rows and index 2 tapped, rows 0 and 1 become
                // unselected and row 2 selected, and notifyDataSetChanged redraws all three with
                // the matching background and icon.
                holder.contentLayout?.setOnClickListener {
                    if (data.type == 0) {
                        if (data.isVip) {
                            if (UserSettings.isStoredFlagSet()) {
                                for (i in dataList.indices) {
                                    dataList[i].isSelect = false
                                }
                                dataList[position].isSelect = true
                                notifyDataSetChanged()
                            } else {
                                clickListener?.onVipItemClick(position, data, holder)
                            }
                        } else {
                            for (i in dataList.indices) {
                                dataList[i].isSelect = false
                            }
                            dataList[position].isSelect = true
                            notifyDataSetChanged()
                        }
                    } else {
                        if (data.isVip) {
                            if (UserSettings.isStoredFlagSet()) {
                                clickListener?.onItemClick(position, data, holder)
                            } else {
                                clickListener?.onVipItemClick(position, data, holder)
                            }
                        } else {
                            clickListener?.onItemClick(position, data, holder)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun getItemCount(): Int {
        return dataList.size
    }
    
    fun getDataList(): ArrayList<ContentNumBean> {
        return dataList
    }
    
    /**
     * Only one listener is held, so a later call replaces the earlier one. With none set, the
     * listener calls are skipped.
     */
    fun setClickListener(click: ContentNumClickListener) {
        clickListener = click
    }
    
    interface ContentNumClickListener {
        fun onItemClick(position: Int, data: ContentNumBean, holder: ContentNumHolder)
        fun onVipItemClick(position: Int, data: ContentNumBean, holder: ContentNumHolder)
    }
}
