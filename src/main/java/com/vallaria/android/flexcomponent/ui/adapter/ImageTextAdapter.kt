/*
 * Displays image-and-text items in a RecyclerView and reports a row's target page id, as a string,
 * to the callback given to the constructor. refreshDataList replaces the whole backing list and
 * redraws every row. onCreateViewHolder inflates the item layout, and VH binds one entry per
 * position: it loads the image with a placeholder, sets the text, wires the click and applies the
 * text and background colours when they are present.
 */
package com.vallaria.android.flexcomponent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vallaria.android.flexcomponent.entity.ComponentItem12
import com.vallaria.android.flexcomponent.utils.Utils

import me.yoyo.android.flexcomponent.R
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutItem12Binding

class ImageTextAdapter(private val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<ImageTextAdapter.VH>() {

    /**
     * The adapter holds its own list. refreshDataList copies the caller's elements into it, so
     * later changes to the caller's list reach the rows only through another refresh.
     */
    private val dataList = ArrayList<ComponentItem12>()

    fun refreshDataList(list: List<ComponentItem12>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = dataList[position]
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.flex_component_layout_item_12, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class VH(val view: View) : RecyclerView.ViewHolder(view) {
        private var binding: FlexComponentLayoutItem12Binding =
            FlexComponentLayoutItem12Binding.bind(view)

        fun bind(data: ComponentItem12) {
            binding.apply {
                // The image value may be null. The small default image is set as the placeholder
                // for the load into ivImage.
                Glide.with(view).load(data.image?.value).placeholder(R.drawable.flex_component_ic_default_image_small).into(ivImage)
                tvText.text = data.text?.value
                // Clicks are wired only for a positive target id, e.g. 42 passes "42"; any earlier
                // listener from a recycled view is cleared first.
                view.setOnClickListener(null)
                if (data.targetPageId?.value != null) {
                    if (data.targetPageId.value!! > 0) {
                        view.setOnClickListener {
                            onItemClick.invoke(data.targetPageId.value!!.toString())
                        }
                    }
                }
                if (!data.textColor?.value.isNullOrEmpty()) {
                    // The non-null assertions rely on the check above, which already ruled out a
                    // null or empty colour string.
                    binding.tvText.setTextColor(Utils.parseColorSafe(data.textColor!!.value!!))
                }
                if (!data.backgroundColor?.value.isNullOrEmpty()) {
                    // When backgroundOpacity is missing, the opacity defaults to 100.
                    // Utils.convertToARGB combines it with the colour string, and the result goes
                    // to the root's shape drawable builder.
                    root.shapeDrawableBuilder.m(
                        Utils.convertToARGB(
                            data.backgroundColor!!.value!!,
                            data.backgroundOpacity?.value ?: 100
                        )
                    )
                        .e()
                }
            }
        }
    }
}
