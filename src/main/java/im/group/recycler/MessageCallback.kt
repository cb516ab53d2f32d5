/*
 * Single-method hook taking a message id and optional message, returning Boolean.
 */
package im.group.recycler

import com.bx.baseim.msg.IMMessageBase

interface MessageCallback {

    /**
     * 处理消息
     */
    fun onMessage(concatMsgId: String, resourceData: IMMessageBase?, extra: Void?): Boolean
}
