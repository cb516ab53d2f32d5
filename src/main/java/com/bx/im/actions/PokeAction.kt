/*
 * A poke action tagged intimacy.poke that hands the real work to the listener given at
 * construction. A click first needs a live activity, then tracks the click with the session token,
 * and only afterwards checks authority 18. As a result, clicks that are refused are still tracked.
 * With no message view model, the click returns false without tracking or calling the listener.
 */
package com.bx.im.actions

import android.view.View
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import app.im.DrawableRes2
import app.im.StringIds
import track.Tracker

class PokeAction(val onClickListener: View.OnClickListener) : BaseAction(DrawableRes2.im_chat_ic_poke, StringIds.im_chat_poke, "intimacy.poke") {

    init {
        AppMethodBeat.i(135693)
        AppMethodBeat.o(135693)
    }

    override fun onClick(view: View?): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 533, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(135689)
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            AppMethodBeat.o(135689)
            return false
        }

        mMessageViewModel?.run {
            val token = mMessageViewModel?.sessionId

            val map = mutableMapOf<String, String?>()
            map.put("token", token)
            Tracker.trackClick("PageId-A64HGF75", "ElementId-4AGF9F2C", map)
        }

        mMessageViewModel?.run {
            if (!checkAuthority(18, true)) {
                AppMethodBeat.o(135689)
                return false
            }

            // The same view that reached onClick is forwarded to the listener.
            onClickListener.onClick(view)
            AppMethodBeat.o(135689)
            return true
        }

        AppMethodBeat.o(135689)
        return false
    }
}
