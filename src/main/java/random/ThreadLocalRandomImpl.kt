/*
 * Adapts ThreadLocalRandom to kotlin.random.Random. impl returns ThreadLocalRandom.current() on
 * each access, and every override delegates straight to it, so each calling thread uses its own
 * generator. Bounds follow ThreadLocalRandom, so nextInt(5, 5) throws IllegalArgumentException.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomImpl : AbstractPlatformRandom() {
    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override val impl: Random get() = ThreadLocalRandom.current()

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

}
