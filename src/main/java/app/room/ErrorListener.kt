/*
 * Callback with one method, onError, which receives an Int.
 */
package app.room

interface ErrorListener {
    fun onError(i: Int)
}
