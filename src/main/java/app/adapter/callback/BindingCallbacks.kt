package app.adapter.callback

import com.drake.brv.BindingAdapter

/**
 * Combined callbacks for attach/detach lifecycle.
 */
interface BindingCallbacks {
    fun onAttach(holder: BindingAdapter.BindingViewHolder)
    fun onDetach(holder: BindingAdapter.BindingViewHolder)
}
