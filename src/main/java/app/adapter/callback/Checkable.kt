package app.adapter.callback

/**
 * Model that can report whether an item is checked.
 */
interface Checkable {
    fun isChecked(): Boolean
}
