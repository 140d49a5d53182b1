/*
 * Read/write delegate contract whose operator methods let implementations back a Kotlin property
 * with `by`.
 */
package delegate

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
