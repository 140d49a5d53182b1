/*
 * Shows complaint tags as toggle buttons, each styled by its bean's isChecked flag.
 * onBindViewHolder paints the fill, stroke and text colour from that flag. A tap on the row flips
 * the flag in place on the shared bean, asks RecyclerView to rebind that row, then reports the
 * position to the optional listener. Any number of tags can be checked at once, and the adapter
 * never clears other tags. The list is mutated but never resized here, so its size is the item
 * count.
 */
package com.peltenia.video.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.lxyzs.R
import com.peltenia.video.data.model.bean.ComplaintTagBean
import com.peltenia.video.databinding.ItemComplaintViewBinding
import strings.StringResolver

class ComplaintAdapter(private val tags: List<ComplaintTagBean>) : RecyclerView.Adapter<ComplaintAdapter.ViewHolder>() {

    /**
     * Optional; when null, taps still toggle the tag, but no one is notified.
     */
    var listener: OnItemCheckedListener? = null

    fun setOnItemCheckedListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    interface OnItemCheckedListener {
        fun onItemChecked(position: Int)
    }

    inner class ViewHolder(val binding: ItemComplaintViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemComplaintViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tag = tags[position]
        // The tag colours were hidden texts, which read as "" (no colour): placeholder colours stand in.
        if (tag.isChecked){
            // shapeDrawableBuilder may be null, and the safe calls then skip both the colour
            // change and intoBackground. Each run ends by applying the builder to the button's
            // background.
            holder.binding.tagButton.shapeDrawableBuilder
                ?.run {
                    setSolidColor(holder.itemView.resources.getColor(R.color.complaint_tag_checked_background))
                             }
                ?.intoBackground()
            holder.binding.tagButton.shapeDrawableBuilder
                ?.run {
                    setStrokeColor(holder.itemView.resources.getColor(R.color.color_734EDC))
                }
                ?.intoBackground()
            holder.binding.tagButton.setTextColor(holder.itemView.resources.getColor(R.color.color_734EDC))
        }else{
            holder.binding.tagButton.shapeDrawableBuilder
                ?.run {
                    setSolidColor(holder.itemView.resources.getColor(R.color.complaint_tag_unchecked_background))
                }
                ?.intoBackground()
            holder.binding.tagButton.shapeDrawableBuilder
                ?.run {
                    setStrokeColor(holder.itemView.resources.getColor(R.color.complaint_tag_unchecked_stroke))
                }
                ?.intoBackground()
            holder.binding.tagButton.setTextColor(holder.itemView.resources.getColor(R.color.secondColorGray6))
        }

        holder.binding.tagButton.text = tag.name
        // Writes the new state to the bean the list holds, so it survives rebinding.
        // notifyItemChanged makes the row rebind with the other colour set before the listener
        // fires.
        holder.binding.root.setOnClickListener {
            if (tags[position].isChecked){
                tag.isChecked = false
                notifyItemChanged(position)
            }else{
                tag.isChecked = true
                notifyItemChanged(position)
            }
            listener?.onItemChecked(position)
        }
    }

    override fun getItemCount(): Int = tags.size
}
