package app.adapter.callback

/**
 * Provides item count.
 */
interface ItemCountProvider {
    fun getItemCount(): Int
}
