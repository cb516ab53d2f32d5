/*
 * Receives a possibly null message list; omitted extra becomes "0".
 */
package app.session.sync

import com.velvatra.imservice.IMessage

interface LoadMsgCallback {

    fun onLoadMsgCallback(success: Boolean, msgs: List<IMessage>?, extra: String? = "0")

}
