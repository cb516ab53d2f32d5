/*
 * Callback2 implementation that ignores both results and errors.
 */
package im.session

class NoopCallback<T, Q> : Callback2<T, Q> {

    override fun onResult(user: T, session: Q) = Unit

    override fun onError(user: T, throwable: Throwable?) = Unit
}
