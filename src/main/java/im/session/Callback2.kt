/*
 * Callback with two outcomes, a session or an error, each paired with the user; Q is
 * contravariant.
 */
package im.session

interface Callback2<T, in Q> {
    fun onResult(user: T, session: Q)
    fun onError(user: T, throwable: Throwable?)
}
