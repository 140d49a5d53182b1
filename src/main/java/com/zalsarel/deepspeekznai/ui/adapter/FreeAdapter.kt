/*
 * Renders a read-only list of freeItem entries, each row showing functionName and a fixed label
 * followed by num. setItems replaces the whole list and redraws everything. Binding only writes
 * text, so rows carry no selection state, and taps do nothing beyond being consumed.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.deepspeekznai.bean.freeItem
import com.zalsarel.deepspeekznai.ui.holder.FreeHolder
import com.zalsarel.lxyzs.R

class FreeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    private var items = ArrayList<freeItem>()
    
    /**
     * A null argument keeps the current items. A non-null list is copied in, so later edits to the
     * caller's list are not seen until setItems is called again.
     */
    fun setItems(list: ArrayList<freeItem>?) {
        list?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = FreeHolder(LayoutInflater.from(context).inflate(R.layout.item_free, parent, false))
        return holder
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Exceptions during binding are printed and otherwise swallowed, which can leave that row
        // partly filled.
        try {
            if (items.size > 0) {
                holder as FreeHolder
                val data = items[position]
                
                holder.nameText?.text = data.functionName.toString()
                // String concatenation turns num into text, so a num of 3 shows as the label
                // followed by 3.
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
