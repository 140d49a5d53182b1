/*
 * Lists pointCenterItem entries, each row showing its functionName and a fixed label joined with
 * num. The whole list is replaced through setItems and redrawn at once. Rows hold no state of
 * their own, and tapping a row is consumed without any effect.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.deepspeekznai.bean.pointCenterItem
import com.zalsarel.deepspeekznai.ui.holder.PointCenterHolder
import com.zalsarel.lxyzs.R

class PointCenterAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private var items = ArrayList<pointCenterItem>()
    
    /**
     * A null argument is ignored and the old items stay. Otherwise the entries are copied, so the
     * caller's list can change without affecting the adapter until the next call.
     */
    fun setItems(list: ArrayList<pointCenterItem>?) {
        list?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = PointCenterHolder(LayoutInflater.from(context).inflate(R.layout.item_point_center, parent, false))
        return holder
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Exceptions while binding are printed and swallowed, so a failure leaves only that row
        // incomplete.
        try {
            if (items.size > 0) {
                holder as PointCenterHolder
                val data = items[position]
                
                holder.nameText?.text = data.functionName.toString()
                // num is converted to text by the string join; for example, 5 becomes the label
                // followed by 5.
                holder.valueText?.text = "剩余次数：" + data.num
                
                holder.contentLayout?.setOnClickListener {
                    // Clicks are consumed without further action
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
}
