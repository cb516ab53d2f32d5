/*
 * Exposes `BxDialogService` as a singleton whose implementation is looked up once and cached by a
 * lazy delegate. Its `init` runs the interface's empty default unless `PatchDispatcher` takes the
 * call first.
 */
package com.bx.basecontainer.dialog

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object BxDialogManager : BxDialogService {
    // Resolved through ARouter on first access.
    private val dialogImp: BxDialogService? by lazy {
        val patch = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3730, 0)
        if (patch.isSupported) {
            // A supported patch result becomes the cached lazy value, so ARouter is not queried.
            return@lazy patch.result as BxDialogService?
        }
        AppMethodBeat.i(93855)
        val service = ARouter.getInstance().navigation(BxDialogService::class.java)
        AppMethodBeat.o(93855)
        service
    }

    override fun init(context: Context?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 3731, 9).isSupported) {
            return
        }
        AppMethodBeat.i(93870)
        super.init(context)
        AppMethodBeat.o(93870)
    }
}
