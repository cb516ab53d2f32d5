/*
 * Reports a request's outcome: a code on success, or a code with an optional message on failure.
 */
package app.voice

interface RequestCallback{
    fun onSuccess(code: Int)

    fun onFailure(code: Int, msg: String?)
}
