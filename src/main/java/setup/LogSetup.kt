package setup

/**
 * Runs the set-up of logging and toasts the application hands in.
 */
object LogSetup {
    fun init(block: () -> Unit) {
        // Runs at once on the caller's thread; the block is not kept.
        block()
    }
}
