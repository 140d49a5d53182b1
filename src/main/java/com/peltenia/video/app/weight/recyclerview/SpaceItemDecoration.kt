/*
 * Adds spacing around items of a RecyclerView run by a LinearLayoutManager, reading its
 * orientation on each offset query. Vertical lists put verticalSpace above items and
 * horizontalSpace on both sides; horizontal lists put gaps only between items.
 */
package com.peltenia.video.app.weight.recyclerview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    //设置间距的变量
    private var verticalSpace: Int = 0,
    private var horizontalSpace: Int = 0,
    private var includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws ClassCastException if another layout manager type is set.
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        if (linearLayoutManager.orientation == RecyclerView.VERTICAL) {//竖直方法的间隔
            if (parent.getChildAdapterPosition(view) == linearLayoutManager.itemCount - 1) {
                outRect.bottom = verticalSpace //设置最后一项底部的间隔
            }
            // Without includeEdge the first item sits flush at the top; with it, item 0 also gets
            // verticalSpace.
            if (!includeEdge && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0 //设置竖直方向第一项的间隔
            } else {
                outRect.top = verticalSpace //设置其他项上边的间隔
            }
            outRect.right = horizontalSpace  //设置右边的间隔
            outRect.left = horizontalSpace   //设置左边的间隔
        } else {
            // Every item but the last gets a right gap, so items 0..n-2 are separated and the row
            // ends flush.
            if (parent.getChildAdapterPosition(view) != linearLayoutManager.itemCount - 1) {
                outRect.right = horizontalSpace //设置水平方向item右边的间距
            }
            outRect.top = verticalSpace
            outRect.left = 0
            outRect.bottom = verticalSpace
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
