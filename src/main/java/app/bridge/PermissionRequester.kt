/*
 * Requests authorization with an optional title and message, answering through a Boolean callback.
 */
package app.bridge

import h5.bridge.H5BridgeContext

interface PermissionRequester {
    fun requestAuth(context: H5BridgeContext, title: String?, message: String?, callback: (Boolean) -> Unit)
}
