/*
 * Sends a raw JSON string and reports back a result code and message.
 */
package app.im.message

interface MessageSocket {
    fun sendRaw(json: String, callback: (Int, String) -> Unit)

}
