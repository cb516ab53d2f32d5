/*
 * Reports how a pay operation ends: onComplete, or onError with a code and a cause.
 */
package pay.balance

interface PayCallback {

    fun onComplete()

    fun onError(code: Int, throwable: Throwable)
}
