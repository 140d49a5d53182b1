/*
 * Displays items whose rows have a rounded background image, a main title and a subtitle, and
 * passes the item's pageId to the click callback. refreshDataList replaces the backing list and
 * redraws every row. onCreateViewHolder inflates the item layout, and VH.bind fills one row per
 * position, applying the optional title size and colour only when valid values are present.
 */
package com.vallaria.android.flexcomponent.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.vallaria.android.flexcomponent.entity.ComponentType7Item
import com.vallaria.android.flexcomponent.utils.Utils

import me.yoyo.android.flexcomponent.R
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutItem7Binding

class Type7ItemAdapter(private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<Type7ItemAdapter.VH>() {

    /**
     * Elements are copied in by refreshDataList, so the caller's list can change afterwards
     * without touching the rows shown.
     */
    private val dataList = ArrayList<ComponentType7Item>()

    fun refreshDataList(list: List<ComponentType7Item>) {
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
                .inflate(R.layout.flex_component_layout_item_7, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class VH(val view: View) : RecyclerView.ViewHolder(view) {
        private var binding: FlexComponentLayoutItem7Binding =
            FlexComponentLayoutItem7Binding.bind(view)

        fun bind(data: ComponentType7Item) {
            // Corners are rounded with a radius of 12dp, converted to pixels for this view's
            // context by Utils.dp2px.
            Glide.with(view)
                .load(data.image)
                .transform(RoundedCorners(Utils.dp2px(view.context, 12f)))
                .into(binding.ivTofuBg)
            binding.tvMainTitle.text = data.text
            binding.tvSubTitle.text = data.subText
            // 设置主标题字号
            val textFontSize = data.textFontSize
            // Only a positive size is applied, in sp units, so 16 gives 16sp scaled by the user's
            // font setting. With null or zero, the title keeps its current size.
            if (textFontSize != null && textFontSize > 0) {
                binding.tvMainTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textFontSize)
            }
            // 设置主标题颜色
            val titleTextColor = data.textColor
            if (!titleTextColor.isNullOrEmpty()) {
                // The colour string passed here is already known to be non-empty from the check
                // above.
                binding.tvMainTitle.setTextColor(Utils.parseColorSafe(data.textColor))
            }

            // Listener is added only for a non-empty pageId and cleared otherwise, so a recycled row
            // does not fire an older item's id.
            if (!data.pageId.isNullOrEmpty()) {
                view.setOnClickListener {
                    onClick.invoke(data.pageId)
                }
            } else {
                view.setOnClickListener(null)
            }
        }
    }
}
