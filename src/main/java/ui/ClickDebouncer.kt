/*
 * Accepts one click app-wide, then rejects every click until a runnable posted to the clicked view
 * runs and re-enables clicks.
 */
package ui

import android.view.View

object ClickDebouncer {

    @Volatile
    private var enabled = true

    private val resetRunnable = Runnable {
        enabled = true
    }

    fun shouldHandleClick(view: View): Boolean {
        return if (enabled) {
            enabled = false
            view.post(resetRunnable)
            true
        } else {
            false
        }
    }
}
