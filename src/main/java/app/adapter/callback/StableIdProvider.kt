package app.adapter.callback

/**
 * Provides a stable id for an item.
 */
interface StableIdProvider {
    fun getItemId(): Long
}
