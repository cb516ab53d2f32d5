/*
 * Routes AV chat messages to listeners grouped by product code. A null or empty code always maps
 * to the shared "IM_SDK" key.
 */
package message

import app.avchat.callback.ChatMsgListener
import com.bx.phoenix.message.AVChatMsg

object AVChatMsgDispatcher {
    private val listenersByProduct = HashMap<String, MutableList<ChatMsgListener>>()

    // An empty product code registers the listener for the IM SDK.
    fun addListener(productCode: String, listener: ChatMsgListener) {
        val key = if (productCode.isEmpty()) "IM_SDK" else productCode
        listenersByProduct.getOrPut(key) { ArrayList() }.add(listener)
    }

    fun removeListener(productCode: String, listener: ChatMsgListener) {
        val key = if (productCode.isEmpty()) "IM_SDK" else productCode
        val list = listenersByProduct[key]
        // Nothing is registered under this key, so there is nothing to remove.
        if (list.isNullOrEmpty()) return
        list.remove(listener)
        // The key is dropped once its last listener goes, so the map keeps no empty lists.
        if (list.isEmpty()) {
            listenersByProduct.remove(key)
        }
    }

    fun dispatch(msg: AVChatMsg) {
        val key = msg.productCode.let { if (it.isNullOrEmpty()) "IM_SDK" else it }
        // With no listener for the key, the message is dropped.
        listenersByProduct[key]?.forEach { listener ->
            listener.onChatMessage(msg)
        }
    }
}
