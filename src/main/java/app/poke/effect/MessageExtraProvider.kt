/*
 * Builds a map of string extras from one IMMessageBase message.
 */
package app.poke.effect

import com.bx.baseim.msg.IMMessageBase

interface MessageExtraProvider {
    fun buildExtras(message: IMMessageBase): HashMap<String, String>
}
