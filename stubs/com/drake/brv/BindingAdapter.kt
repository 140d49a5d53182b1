// Stand-in for BRV's BindingAdapter (BRV is not served by Maven Central), written from this app's callers.
package com.drake.brv

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.utils.a_2

/**
 * A RecyclerView adapter driven by [models]: each model is shown with the layout registered for
 * its class by [addType], filled in by the [onBind] block, and clicks on registered view ids go
 * to the [onFastClick] blocks, at most one per 500 ms.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typeLayouts = LinkedHashMap<Class<*>, Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val fastClicks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()

    /** The shown models; setting them redraws the whole list. */
    var models: List<Any?>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Shows models of type [M] (or a subtype) with [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typeLayouts[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Runs [block] when a view with one of [ids] in an item is clicked, ignoring repeats within 500 ms. */
    fun onFastClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (id in ids) fastClicks[id] = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    /** The view type is the layout registered for the model's class. */
    override fun getItemViewType(position: Int): Int {
        val model = models!![position] ?: throw IllegalStateException("null model at $position")
        return typeLayouts[model.javaClass]
            ?: typeLayouts.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout for ${model.javaClass.name}: call addType<${model.javaClass.simpleName}>(layout)")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in fastClicks) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener(FastClickListener(500) { holder.block(id) })
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder._data = models!![position]
        onBind?.invoke(holder)
    }

    /**
     * modelPosition is layoutPosition here; BRV subtracts the header count, and this stub has no
     * headers.
     */
    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @PublishedApi
        internal var _data: Any? = null

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        /** The bound model's index in [models]. */
        val modelPosition: Int
            get() = layoutPosition

        /** The model bound to this item. */
        @Suppress("UNCHECKED_CAST")
        inline fun <reified M> getModel(): M = _data as M

        /** The item's view binding of type [B], made once with B's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            viewBinding?.let { if (it is B) return it }
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }

    private class FastClickListener(private val interval: Long, private val block: () -> Unit) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            val last = if (a_2.a.b()) a_2.a.c() else lastClickTime
            if (now - last > interval) {
                if (a_2.a.b()) a_2.a.e(now) else lastClickTime = now
                block()
            }
        }
    }
}
