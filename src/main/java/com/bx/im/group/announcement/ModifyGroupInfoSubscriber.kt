/*
 * Turns the outcome of a modify-group-info request into a single callback. A successful result is
 * passed through as it is. An error or a server failure becomes a new ModifyGroupInfoResult with
 * success set to false, so in each of the three handlers the caller gets a result object to check.
 */
package com.bx.im.group.announcement

import com.bx.im.repository.model.ModifyGroupInfoResult
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import app.lux2.LuxToast

/**
 * 修改群信息
 */
internal class ModifyGroupInfoSubscriber(
    val callback: (ModifyGroupInfoResult) -> Unit,
    showLoading: Boolean
) : ResultSubscriber<ModifyGroupInfoResult>(showLoading) {
    override fun onSuccess(model: ModifyGroupInfoResult) {
        if (PatchDispatcher.dispatch(arrayOf(model), this,
                false, 1210, 0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(163468)
        callback.invoke(model)
        AppMethodBeat.o(163468)
    }

    override fun onError(e: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf(e), this,
                false, 1210, 2
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(163472)
        callback.invoke(ModifyGroupInfoResult().apply {
            success = false
        })
        AppMethodBeat.o(163472)
    }

    override fun onFailure(code: String?, msg: String?) {
        if (PatchDispatcher.dispatch(arrayOf(code, msg),
                this, false, 1210, 1
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(163471)
        // A failure also shows the server message as a toast before reporting, while onError
        // reports without one.
        LuxToast.showText(msg)
        callback.invoke(ModifyGroupInfoResult().apply {
            success = false
        })
        AppMethodBeat.o(163471)
    }
}
