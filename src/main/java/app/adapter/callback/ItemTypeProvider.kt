package app.adapter.callback

/**
 * Provides an item view type.
 */
interface ItemTypeProvider {
    fun getItemType(): Int
}
