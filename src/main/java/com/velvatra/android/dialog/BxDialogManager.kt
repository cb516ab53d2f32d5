/*
 * Forwards dialog scene and popup-tracking calls to one CommonDialogServiceImpl that is created on
 * first use and kept by this singleton. Each override first offers its arguments to
 * PatchDispatcher.dispatch and returns without forwarding when the result is supported. Otherwise
 * it wraps the forward in matching AppMethodBeat.i and o calls. The forwarding methods all reach
 * the implementation through getDialogService, so no call order is required and init need not come
 * first.
 */
package com.velvatra.android.dialog

import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

object BxDialogManager : BxDialogService {
    override fun init(context: Context?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(context), this, false, 98, 9).isSupported) {
            return
        }
        AppMethodBeat.i(45323);
        // super.init is the interface's empty default, so init does not create the implementation.
        super.init(context);
        AppMethodBeat.o(45323);
    }



    /**
     * lazy uses synchronized initialization by default, so concurrent first calls build only one
     * CommonDialogServiceImpl.
     */
    private val dialogImpLazy = lazy { CommonDialogServiceImpl() }


    override fun trackPopupResult(type: String?, pop_scheme: String?, appkitContentId: String?, photoload_result: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(type, pop_scheme, appkitContentId, photoload_result), this, false, 98, 6).isSupported) {
            return
        }
        AppMethodBeat.i(45316);
        getDialogService().trackPopupResult(type, pop_scheme, appkitContentId, photoload_result)
        AppMethodBeat.o(45316);
    }


    override fun onSceneStart(scene: String?, isColdBoot: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(scene, isColdBoot), this, false, 98, 3).isSupported) {
            return
        }
        AppMethodBeat.i(45312);
        getDialogService().onSceneStart(scene, isColdBoot)
        AppMethodBeat.o(45312);
    }

    override fun trackPopupShow(pop_scheme: String?, appkitContentId: String?, type: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(pop_scheme, appkitContentId, type), this, false, 98, 7).isSupported) {
            return
        }
        AppMethodBeat.i(45317);
        getDialogService().trackPopupShow(pop_scheme, appkitContentId, type)
        AppMethodBeat.o(45317);
    }

    override fun trackPopupAction(pop_scheme: String?, appkitContentId: String?, type: String?, photoload_result: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(pop_scheme, appkitContentId, type, photoload_result), this, false, 98, 8).isSupported) {
            return
        }
        AppMethodBeat.i(45320);
        getDialogService().trackPopupAction(pop_scheme, appkitContentId, type, photoload_result)
        AppMethodBeat.o(45320);
    }


    fun getDialogService(): BxDialogService
    {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 98, 0)
        if (result.isSupported) {
            // A supported patch result replaces the implementation for this call without touching
            // dialogImpLazy.
            return result.result as BxDialogService
        }
        AppMethodBeat.i(45304);
        var bxDialogService = dialogImpLazy.value
        AppMethodBeat.o(45304);
        return bxDialogService;
    }
}
