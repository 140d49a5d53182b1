package risk

/**
 * The strictest risk strategy applied to this user so far (0: none), as RiskConfigHolder applies them.
 */
object RiskState {
    private var level = 0

    fun current(): Int = level

    /**
     * Only raises the level: a lower or equal strategy leaves it, so it never drops back.
     */
    fun update(strategy: Int) {
        if (strategy > level) level = strategy
    }
}
