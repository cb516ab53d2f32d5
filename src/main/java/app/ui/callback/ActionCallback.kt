/*
 * Receives an action's outcome as a success flag with optional message and extra.
 */
package app.ui.callback

interface ActionCallback {
    fun onResult(success: Boolean, message: String?, extra: String?)
}
