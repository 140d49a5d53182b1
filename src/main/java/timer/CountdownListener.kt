/*
 * Receives an AdCountdownTimer's remaining-time ticks, its finish and its cancellation.
 */
package timer

interface CountdownListener {
    fun onTick(millisUntilFinished: Long)

    fun onFinish()

    fun onCancel()
}
