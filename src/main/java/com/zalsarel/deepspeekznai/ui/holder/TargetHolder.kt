/*
 * A RecyclerView view holder that resolves a name text, a selection image, a VIP image and two
 * container layouts by id at construction, for an adapter to bind each selectable row.
 */
package com.zalsarel.deepspeekznai.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.zalsarel.lxyzs.R

class TargetHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    val contentLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_content)
    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    val selectImage: ImageView = itemView.findViewById(R.id.img_select)
    val vipImage: ImageView = itemView.findViewById(R.id.img_vip)
}
