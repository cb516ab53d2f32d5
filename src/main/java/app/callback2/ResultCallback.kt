/*
 * Declares a single callback that receives a URL and an id.
 */
package app.callback2

interface ResultCallback {
    fun onResult(url: String, id: String)
}
