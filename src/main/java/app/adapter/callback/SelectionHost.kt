package app.adapter.callback

/**
 * Simple model that exposes selection operations.
 */
interface SelectionHost {
    var isAllSelected: Boolean
    fun getSelectedItems(): List<Any?>
    fun selectPosition(position: Int)
}
