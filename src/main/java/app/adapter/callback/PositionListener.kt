package app.adapter.callback

/**
 * Listener for position changes.
 */
interface PositionListener {
    fun onPositionChanged(position: Int)
}
