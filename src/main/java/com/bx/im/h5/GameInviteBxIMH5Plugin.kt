/*
 * Turns an H5 page's game-invite request into native navigation. onPrepare registers the one
 * action name. On that action, handleEvent stores the event's gameId and opens the contact-picker
 * route with a callback route that carries the gameId. The callback path is the same as the @Route
 * of SelectFriendJobberActivity.
 */
package com.bx.im.h5

import android.content.Intent
import h5.bridge.H5BridgeContext
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.avenger.base.PatchDispatcher
import appcontext.AppContextHolder
import h5.plugin.AbstractH5Plugin
import webpage.H5PrepareEvent

class GameInviteBxIMH5Plugin : AbstractH5Plugin() {
    var gameId: String? = null

    override fun onPrepare(h5EventFilter: H5PrepareEvent?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(h5EventFilter), this, false, 1402, 0).isSupported) {
            return
        }
        AppMethodBeat.i(166331)
        // The name must match the when branch in handleEvent exactly, and a null filter throws
        // here.
        h5EventFilter!!.addAction("gameShareInvitation")
        AppMethodBeat.o(166331)
    }

    override fun handleEvent(bridgeContext: H5BridgeContext?, h5Event: H5Event?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(bridgeContext, h5Event), this, false, 1402, 1).isSupported) {
            return
        }
        AppMethodBeat.i(166335)
        // Overwritten on every event. A missing param gives null, which the template below writes
        // as an empty value.
        gameId = h5Event?.params?.getString("gameId")
        // Any other action, or a null event, runs only the trace exit.
        when (h5Event?.action) {
            "gameShareInvitation" -> {
                // Example: gameId 42 gives the callback /message/selectFriendJobberPage?gameId=42.
                // NEW_TASK is needed because the application context used for navigation is not an
                // Activity.
                ARouter.getInstance().build("/message/selectlatest")
                        .withBoolean("not_close_get_friend_info", true)
                        .withString("call_back_page_route", "/message/selectFriendJobberPage?gameId=${gameId.orEmpty()}")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(AppContextHolder.getContext())
            }
        }
        AppMethodBeat.o(166335)
    }
}
