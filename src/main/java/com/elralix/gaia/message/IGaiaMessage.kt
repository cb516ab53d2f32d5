/*
 * Contract for a receiver that keeps registered message types and handles incoming messages.
 */
package com.elralix.gaia.message

interface IGaiaMessage {
    var registerMessage:MutableList<Any>
    fun onReceiveMessage(msgType: Any, msg: Any?)
}
