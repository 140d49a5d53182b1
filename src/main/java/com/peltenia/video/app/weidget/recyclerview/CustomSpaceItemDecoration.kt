/*
 * Sets item offsets for a three-column RecyclerView grid, picking left and right gaps from each
 * item's adapter position modulo 3.
 */
package com.peltenia.video.app.weidget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomSpaceItemDecoration(private val space: Int, private val sideSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = space
        outRect.bottom = space

        // Position modulo 3 picks the column: position 4 gives 1, so that item gets sideSpace on
        // both sides; position -1 (view not bound) matches no branch.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            //左1
            outRect.right = space
            outRect.left = sideSpace
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            //中间
            outRect.right = sideSpace
            outRect.left = sideSpace
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            //左3
            outRect.right = space
            outRect.left = sideSpace
        }
        outRect.top = -10
        outRect.bottom = -10
    }
}
