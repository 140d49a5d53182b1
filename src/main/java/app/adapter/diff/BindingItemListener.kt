/*
 * Declares the callback an adapter user implements to react when an item holder is bound at a
 * given position.
 */
package app.adapter.diff

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * Listener for item binding events.
 */
interface BindingItemListener {
    fun onItemBind(
        recyclerView: RecyclerView,
        adapter: BindingAdapter,
        holder: BindingAdapter.BindingViewHolder,
        position: Int,
    )
}
