/*
 * Declares a collector that takes a Source of any Q subtype and a suspending block mapping each Q
 * to R.
 */
package app.util.flow

interface Collector<R : Any> {
    fun <Q: Any> collect(source: Source<out Q>, block: suspend (Q) -> R)
}
