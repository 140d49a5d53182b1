package testing

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (network answers arrive on other threads), at most [seconds]. */
fun awaitMain(seconds: Long = 20, what: String = "condition", done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
    ShadowLooper.idleMainLooper()
    assertTrue("timed out waiting for $what", done())
}
