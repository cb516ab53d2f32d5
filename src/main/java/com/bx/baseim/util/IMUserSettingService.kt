/*
 * Forwards user-settings calls to an IIMUserSettingService implementation looked up through
 * ARouter, adding only the early-return dispatch check and AppMethodBeat markers around each call.
 */
package com.bx.baseim.util

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object IMUserSettingService : IIMUserSettingService {

    private val delegate: IIMUserSettingService

    init {
        AppMethodBeat.i(16002)
        // Resolved once, when the object is first accessed; init and refreshSettings both call
        // this same instance.
        delegate = ARouter.getInstance().navigation(IIMUserSettingService::class.java)
        AppMethodBeat.o(16002)
    }

    override fun init(context: Context?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 2471, 0).isSupported) {
            return
        }

        AppMethodBeat.i(16006)
        delegate.init(context)
        AppMethodBeat.o(16006)
    }

    override fun refreshSettings() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2471, 3).isSupported) {
            return
        }

        AppMethodBeat.i(16011)
        delegate.refreshSettings()
        AppMethodBeat.o(16011)
    }

}
