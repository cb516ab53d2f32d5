/*
 * Contract for subscribing to messages by type and sending a string payload that is answered with
 * JSON. History comes back as a JSON array.
 */
package app.bridge

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import h5.bridge.H5BridgeContext

interface MessagePlugin {
    fun subscribe(type: String, callback: (JSONObject) -> Unit)
    fun send(context: H5BridgeContext, params: String, callback: (JSONObject) -> Unit)
    fun getHistory(): JSONArray
    fun start()
    fun onDestroy()
}
