/*
 * Supplies the three comparisons a list diff needs, treating equality as both same-item and
 * same-content and giving no change payload; DEFAULT is a ready instance that keeps these
 * defaults.
 */
package app.adapter.diff

/**
 * Diff callbacks for binding items.
 */
interface DiffCallback {
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    /**
     * Null means no partial-update payload, so a changed item is rebound in full.
     */
    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null

    companion object DEFAULT : DiffCallback {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return super.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return super.areContentsTheSame(oldItem, newItem)
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            return super.getChangePayload(oldItem, newItem)
        }
    }
}
