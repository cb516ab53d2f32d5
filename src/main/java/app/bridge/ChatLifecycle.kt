/*
 * Contract that reads and updates an integer status for each bridge context, with start and
 * destroy hooks.
 */
package app.bridge

import h5.bridge.H5BridgeContext

interface ChatLifecycle {
    fun getStatus(context: H5BridgeContext): Int
    fun update(context: H5BridgeContext, status: Int, callback: (String, String) -> Unit)
    fun start()
    fun onDestroy()
}
