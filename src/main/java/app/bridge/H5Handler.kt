/*
 * Abstract base for bridge handlers. Both call entry points need a non-null bridge context and
 * report a Boolean and a String through a callback. Events and the start and stop hooks are
 * separate abstract members.
 */
package app.bridge

import com.alibaba.fastjson.JSONObject
import com.velvatra.android.h5container.core.H5Event
import h5.bridge.H5BridgeContext

abstract class H5Handler {
    abstract fun handleCall(context: H5BridgeContext, params: JSONObject?, callback: (Boolean, String) -> Unit)
    abstract fun handleEvent(event: H5Event)
    abstract fun handleAsync(context: H5BridgeContext, params: JSONObject?, callback: (Boolean, String) -> Unit)
    abstract fun start()
    abstract fun stop()
}
