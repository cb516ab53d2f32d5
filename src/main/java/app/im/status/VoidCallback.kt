/*
 * Declares a single no-argument completion callback that returns no value.
 */
package app.im.status

interface VoidCallback {

    fun onComplete()
}
