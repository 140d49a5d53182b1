/*
 * A RecyclerView view holder that finds its number text, selection image, VIP image and two
 * container layouts once, when the holder is built, so the adapter can bind rows without looking
 * them up again.
 */
package com.zalsarel.deepspeekznai.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.zalsarel.lxyzs.R

class ContentNumHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The item layout must give each id a view of the declared type; a mismatch throws
     * ClassCastException when the holder is constructed.
     */
    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    val contentLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_content)
    val numText: TextView = itemView.findViewById(R.id.tv_num)
    val selectImage: ImageView = itemView.findViewById(R.id.img_select)
    val vipImage: ImageView = itemView.findViewById(R.id.img_vip)
}
