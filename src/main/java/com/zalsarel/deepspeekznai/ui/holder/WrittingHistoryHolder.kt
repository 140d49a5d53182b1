/*
 * A RecyclerView view holder for history rows that keeps time, title and content texts plus two
 * containers, looked up once at construction.
 */
package com.zalsarel.deepspeekznai.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.zalsarel.lxyzs.R

class WrittingHistoryHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootLayout: ShapeConstraintLayout = itemView.findViewById(R.id.cl_root)
    /**
     * Unlike the other holders, the view with id cl_content must be a ShapeLinearLayout in this
     * item layout.
     */
    val contentLayout: ShapeLinearLayout = itemView.findViewById(R.id.cl_content)
    val timeText: TextView = itemView.findViewById(R.id.tv_time)
    val titleText: TextView = itemView.findViewById(R.id.tv_title)
    val contentText: TextView = itemView.findViewById(R.id.tv_content)
}
