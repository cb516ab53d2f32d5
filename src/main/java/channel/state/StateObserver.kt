/*
 * Single-method callback, usable as a lambda, that StateSource calls with each new state.
 */
package channel.state

fun interface StateObserver {
    fun onStateChanged(state: ConnectionState)

}
