/*
 * Single-method contract taking a nullable bridge context and JSON parameters, finishing through a
 * no-argument callback.
 */
package app.bridge

import com.alibaba.fastjson.JSONObject
import h5.bridge.H5BridgeContext

interface ActionHandler {
    fun handle(context: H5BridgeContext?, params: JSONObject?, callback: () -> Unit)
}
