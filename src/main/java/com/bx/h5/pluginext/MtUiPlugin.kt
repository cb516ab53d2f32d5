/*
 * Lets an H5 page switch swipe-back on or off for its hosting screen through one bridge action.
 * onPrepare registers that action, and handleEvent applies it only when the hosting activity is an
 * MtH5Activity. In that case it replies with an empty response; otherwise it replies with error
 * code -1 and an empty message.
 */
package com.bx.h5.pluginext

import h5.bridge.H5BridgeContext
import com.bx.h5.MtH5Activity
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.android.h5container.web.ResponseData
import h5.plugin.AbstractH5Plugin
import webpage.H5PrepareEvent

/**
 * @Description: UI相关插件
 */
class MtUiPlugin : AbstractH5Plugin() {
    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        AppMethodBeat.i(151135)
        h5EventFilter.addAction(ACTION_UI_DISABLESWIPEBACK)
        AppMethodBeat.o(151135)
    }

    override fun handleEvent(h5BridgeContext: H5BridgeContext, h5Event: H5Event) {
        AppMethodBeat.i(151132)
        val action = h5Event.action
        when (action) {
            ACTION_UI_DISABLESWIPEBACK -> {
                // A missing disabled parameter falls back to false, which turns swipe-back on
                // again.
                if (h5Context.activity is MtH5Activity) {
                    (h5Context.activity as MtH5Activity).disableSwipeBack = h5Event.params?.getBoolean("disabled")
                            ?: false
                    h5BridgeContext.sendBridgeResult(h5Event, ResponseData.EMPTY)
                } else {
                    h5BridgeContext.sendBridgeResult(h5Event, ResponseData(-1, "", null))
                }
            }
            else -> {
            }
        }
        AppMethodBeat.o(151132)
    }

    companion object {
        const val ACTION_UI_DISABLESWIPEBACK = "ui_disableSwipeBack"
    }
}
