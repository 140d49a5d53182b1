/*
 * Counts down on the main looper against elapsedRealtime. run sets the end time from the remaining
 * millis and posts tick. tick reports the time left and reposts itself until the end time passes,
 * then calls onFinish. pause stores what is left, resume restarts from it, and cancel pauses and
 * then calls onCancel.
 */
package timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown on the main looper that can be paused and resumed: ticks every [interval] ms with the
 * time left, then finishes; cancel stops it and tells the listener.
 */
class AdCountdownTimer(private val millisInFuture: Long, private val interval: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: CountdownListener? = null
    private var remaining = millisInFuture
    private var endTime = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            val left = endTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                remaining = 0
                listener?.onFinish()
            } else {
                listener?.onTick(left)
                // running is checked again because onTick may have paused or cancelled the timer.
                // The delay is capped by left: with a 1000 interval and 300 left, the next tick
                // waits only 300, so onFinish is not late.
                if (running) handler.postDelayed(this, minOf(interval, left))
            }
        }
    }

    fun setListener(listener: CountdownListener) {
        this.listener = listener
    }

    fun start() {
        remaining = millisInFuture
        run()
    }

    fun pause() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        remaining = endTime - SystemClock.elapsedRealtime()
    }

    fun resume() {
        if (running || remaining <= 0) return
        run()
    }

    fun cancel() {
        if (!running) return
        pause()
        listener?.onCancel()
    }

    private fun run() {
        running = true
        endTime = SystemClock.elapsedRealtime() + remaining
        // Removing first keeps a single tick posted when start is called on a running timer.
        handler.removeCallbacks(tick)
        handler.post(tick)
    }
}
