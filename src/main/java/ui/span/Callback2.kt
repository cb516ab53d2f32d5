/*
 * Declares a single no-argument callback that signals completion.
 */
package ui.span

interface Callback2 {
    fun onDone()
}
