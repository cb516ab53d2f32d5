/*
 * Produces the preview text shown for a conversation's last message.
 */
package app.message

import com.velvatra.imservice.IMessage

interface MsgContentProvider {

    fun getNoLastMsgContent(messageType: Int, content: String? = null): String

    fun getLastMsgContent(message: IMessage): String?
}
