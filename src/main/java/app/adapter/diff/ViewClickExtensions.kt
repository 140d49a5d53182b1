/*
 * Extension that installs a ThrottleClickListener, replacing the view's existing click listener.
 */
package app.adapter.diff

import android.view.View

fun View.setThrottleClickListener(
    intervalMillis: Long,
    block: (View) -> Unit,
) {
    setOnClickListener(ThrottleClickListener(intervalMillis, block))
}
