/*
 * Lifecycle callbacks: start and success carry a URL, failure carries an error code and message.
 */
package callback2

interface ResultCallback {
    fun onStart(url: String)
    fun onFailed(errorCode: Int, errorMsg: String)
    fun onSuccess(url: String)
}
