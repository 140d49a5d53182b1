// Stand-in for BRV's RecyclerView extensions (BRV is not served by Maven Central), written from this app's callers.
package com.drake.brv.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/** Gives the list a LinearLayoutManager in [orientation] and returns the list. */
fun RecyclerView.linear(@RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

/** Creates a [BindingAdapter], lets [block] configure it, and sets it on the list. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

/** The models of the list's [BindingAdapter] (set up with [setup]); setting them redraws the list. */
var RecyclerView.models: List<Any?>?
    get() = requireBindingAdapter().models
    set(value) {
        requireBindingAdapter().models = value
    }

private fun RecyclerView.requireBindingAdapter(): BindingAdapter =
    adapter as? BindingAdapter ?: throw IllegalStateException("RecyclerView has no BindingAdapter: call setup first")
