/*
 * Wraps a click handler so that any click arriving within the interval after the last accepted
 * click is dropped.
 */
package app.adapter.diff

import android.os.SystemClock
import android.view.View
import com.drake.brv.utils.a_2

internal class ThrottleClickListener(
    private val intervalMillis: Long,
    private var clickBlock: (View) -> Unit,
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // The comparison is strict: with a 500 ms interval and the last accepted click at 1000, a
        // click at 1500 is dropped and one at 1501 runs.
        if (now - currentClickTime() > intervalMillis) {
            recordClickTime(now)
            clickBlock(view)
        }
    }

    /**
     * When a_2.a.b() is true, the time is read from and written to a_2.a instead of lastClickTime,
     * and both paths use the same check.
     */
    private fun currentClickTime(): Long {
        return if (a_2.a.b()) a_2.a.c() else lastClickTime
    }

    private fun recordClickTime(time: Long) {
        if (a_2.a.b()) {
            a_2.a.e(time)
        } else {
            lastClickTime = time
        }
    }
}
