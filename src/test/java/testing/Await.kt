package testing

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper, its clock moving on with real time, until [done] holds (network answers arrive
 * on other threads), at most [seconds].
 */
fun awaitMain(seconds: Long = 20, what: String = "condition", done: () -> Boolean) {
    // Each round is 10 ms, so 100 rounds per second; time spent inside done() is not counted.
    var rounds = seconds * 100
    while (!done() && rounds-- > 0) {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    // One more idle runs the tasks posted by the last answer before the final check.
    ShadowLooper.idleMainLooper()
    assertTrue("timed out waiting for $what", done())
}
