/*
 * Holds a property value that starts unset: reading it before the first assignment throws
 * IllegalStateException naming the property, and reading it after that returns the stored value.
 */
package delegate

import kotlin.reflect.KProperty

internal class NotNullVar<T : Any> : PropertyDelegate<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
