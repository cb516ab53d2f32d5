/*
 * Turns a server-supplied RoomMoreAction into a clickable action, passing its icon, name and tag
 * to BaseAction. A click opens the action's scheme through ARouter and then reports the click to
 * the group view model. A null scheme, a null navigation result or a thrown exception is only
 * logged, and the click still counts as handled.
 */
package com.bx.im.actions

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.repository.request.RoomMoreAction
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import logging.Logger2

class CommonAction(val action: RoomMoreAction) : BaseAction(action.icon, action.iconName, action.tagId) {

    init {
        AppMethodBeat.i(135651)
        AppMethodBeat.o(135651)
    }

    override fun onClick(view: View?): Boolean {
        // When a patch claims this call, its Boolean replaces the method's own result.
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(view), this, false, 529, 0)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(135649)
        val url = action.scheme
        if (url != null) {
            try {
                ARouter.getInstance().build(url).navigation() ?: let {
                    Logger2.error("CommonAction click error url == null")
                }
            } catch (e: Exception) {
                Logger2.error("CommonAction click error " + e.message)
            }
        } else {
            Logger2.error("CommonAction click error url == null")
        }
        // Runs after every navigation attempt, whether or not it succeeded.
        mGroupViewModel.sendActionWithIcon(this, action.iconName)
        AppMethodBeat.o(135649)
        return true
    }
}
