/*
 * Receives the selected url, which may be null.
 */
package app.ui.callback

interface TextCallback {
    fun onSelected(url: String?)
}
