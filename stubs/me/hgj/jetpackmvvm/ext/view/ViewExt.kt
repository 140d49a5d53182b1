// Stand-in for JetpackMvvm's clickNoRepeat (JitPack-only library), written from this app's callers.
package me.hgj.jetpackmvvm.ext.view

import android.os.SystemClock
import android.view.View

private var lastClickTime = 0L

/** Click listener that ignores a click coming less than [interval] ms after the last accepted one. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}
