/*
 * Carries an integer code together with an optional payload that defaults to null.
 */
package app.avchat

data class AVChatEvent(val code: Int, val data: Any? = null)
