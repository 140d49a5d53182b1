package app.adapter.callback

import com.drake.brv.BindingAdapter

/**
 * Listener for holder initialization.
 */
interface BindingHolderListener {
    fun onBind(holder: BindingAdapter.BindingViewHolder)
}
