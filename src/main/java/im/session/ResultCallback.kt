/*
 * Success-or-failure callback; T is contravariant and the throwable may be null.
 */
package im.session

interface ResultCallback<in T> {
    fun onSuccess(result: T)
    fun onFailure(throwable: Throwable?)
}
