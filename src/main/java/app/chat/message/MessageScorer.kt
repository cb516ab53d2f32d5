/*
 * Single-method interface that maps a message and its index to an integer score.
 */
package app.chat.message

import com.velvatra.imservice.IMessage

fun interface MessageScorer {
    fun score(message: IMessage, index:Int): Int
}
