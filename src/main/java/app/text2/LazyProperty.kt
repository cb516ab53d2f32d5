/*
 * Read-only delegate that runs its initializer on the first read and returns the cached result
 * afterwards, even for another thisRef. A private sentinel marks the unset state, so null results
 * are cached too.
 */
package app.text2

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyProperty<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    private var cachedValue: Any? = Uninitialized

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (cachedValue == Uninitialized) {
            cachedValue = initializer(thisRef, property)
        }
        return cachedValue as V
    }

    private object Uninitialized
}
