/*
 * Sets a click listener that runs click only when the shared ClickDebouncer allows it, and returns
 * the view for chaining.
 */
package ui

import android.view.View

@Suppress("unused")
inline fun <T : View> T.onClickDebounced(
    crossinline click: (T) -> Unit
): T {
    setOnClickListener { view: View ->
        if (ClickDebouncer.shouldHandleClick(view)) {
            @Suppress("UNCHECKED_CAST")
            click(view as T)
        }
    }
    return this
}
