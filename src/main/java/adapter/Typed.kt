/*
 * Exposes an integer type for an item or delegate.
 */
package adapter

interface Typed {
    fun getType(): Int
}
