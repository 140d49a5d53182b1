/*
 * Shows a list of TargetBean rows and decides what a tap on each row does. onCreateViewHolder
 * inflates item_target into a TargetHolder. onBindViewHolder styles each row from the bean's type,
 * isVip and isSelect fields, then attaches a click handler that passes the bean and its bound
 * position to onItemClicked. For type 0 rows, selection is stored in the isSelect flags inside
 * dataList, and onItemClicked rewrites them so that one row is selected. Taps on rows of any other
 * type, and on locked type 0 rows, go to the registered OnTargetClickListener.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.deepspeekznai.bean.TargetBean
import com.zalsarel.deepspeekznai.ui.holder.TargetHolder
import com.zalsarel.lxyzs.R
import com.peltenia.video.utils.UserSettings

class TargetAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var clickListener: OnTargetClickListener? = null
    /**
     * The binding and click paths both read this list, and onItemClicked mutates it, so changes
     * made to it directly appear only after a notify call.
     */
    val dataList = arrayListOf<TargetBean>()

    fun setClickListener(click: OnTargetClickListener) {
        clickListener = click
    }

    /**
     * A null list leaves the current contents alone; a non-null list, even an empty one, replaces
     * them and redraws every row.
     */
    fun setData(list: ArrayList<TargetBean>?) {
        list?.run {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (dataList.size > 0) {
                val viewHolder = holder as TargetHolder
                val data = dataList[position]

                // Type 0 rows show their own name, an optional VIP badge and a selection tick;
                // every other type is drawn as the fixed "自定义" row, with the badge always shown
                // and no tick.
                if (data.type == 0) {
                    if (data.isVip) {
                        viewHolder.vipImage?.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space, so names stay
                        // aligned.
                        viewHolder.vipImage?.visibility = View.INVISIBLE
                    }

                    // A selected row gets a tinted fill with an accent stroke; an unselected row
                    // has a white fill and a white stroke, so its border disappears.
                    if (data.isSelect) {
                        viewHolder.contentLayout?.shapeDrawableBuilder
                            ?.setSolidColor(Color.parseColor("#F2F3FF"))
                            ?.setStrokeColor(Color.parseColor("#5C69FD"))
                            ?.intoBackground()
                        viewHolder.selectImage?.setImageResource(R.drawable.ic_znai_select)
                    } else {
                        viewHolder.contentLayout?.shapeDrawableBuilder
                            ?.setSolidColor(Color.parseColor("#FFFFFF"))
                            ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                            ?.intoBackground()
                        viewHolder.selectImage?.setImageResource(R.drawable.ic_znai_unselect)
                    }
                    viewHolder.nameText?.text = data.name.toString()

                    viewHolder.selectImage?.visibility = View.VISIBLE
                } else {
                    viewHolder.contentLayout?.shapeDrawableBuilder
                        ?.setSolidColor(Color.parseColor("#FFFFFF"))
                        ?.setStrokeColor(Color.parseColor("#FFFFFF"))
                        ?.intoBackground()
                    viewHolder.selectImage?.visibility = View.INVISIBLE
                    viewHolder.vipImage?.visibility = View.VISIBLE
                    viewHolder.nameText?.text = "自定义"
                }

                // The listener is set again on every bind, so it captures this row's bean and
                // position.
                viewHolder.contentLayout?.setOnClickListener {
                    onItemClicked(data, this, position, viewHolder, it)
                }
            }
        } catch (e: Exception) {
            // If binding fails, the error is printed and the row keeps whatever had been applied
            // before the failure.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_target, parent, false)
        return TargetHolder(view)
    }

    // VIP items without the stored flag are reported as locked instead of being selected or opened
    private fun onItemClicked(data: TargetBean, adapter: TargetAdapter, position: Int, holder: TargetHolder, view: View) {
        // For example, tapping a non-VIP type 0 row at position 2 in a list of 4 clears isSelect
        // on positions 0 to 3, sets it on position 2 and redraws all four rows.
        if (data.type == 0) {
            if (data.isVip) {
                // A VIP type 0 row becomes selected only when UserSettings.isStoredFlagSet()
                // returns true; otherwise selection stays as it was and the tap goes to
                // onLockedItemClick.
                if (UserSettings.isStoredFlagSet()) {
                    for (i in 0 until adapter.dataList.size) {
                        adapter.dataList[i].isSelect = false
                    }
                    adapter.dataList[position].isSelect = true
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.clickListener?.onLockedItemClick(position, data, holder)
                }
            } else {
                for (i in 0 until adapter.dataList.size) {
                    adapter.dataList[i].isSelect = false
                }
                adapter.dataList[position].isSelect = true
                adapter.notifyDataSetChanged()
            }
        } else {
            // Rows of other types never change isSelect; the same flag check sends the tap to
            // onItemClick or onLockedItemClick, and with no listener set the tap does nothing.
            if (data.isVip) {
                if (UserSettings.isStoredFlagSet()) {
                    adapter.clickListener?.onItemClick(position, data, holder)
                } else {
                    adapter.clickListener?.onLockedItemClick(position, data, holder)
                }
            } else {
                adapter.clickListener?.onItemClick(position, data, holder)
            }
        }
    }

    interface OnTargetClickListener {
        fun onLockedItemClick(position: Int, item: TargetBean, holder: TargetHolder)
        fun onItemClick(position: Int, item: TargetBean, holder: TargetHolder)
    }

}
