/*
 * Declares a sender whose sendMsg takes an optional success callback.
 */
package app.message2

interface MessageSender {
    fun sendMsg(call: ((success: Boolean) -> Unit)? = null): Boolean
}
