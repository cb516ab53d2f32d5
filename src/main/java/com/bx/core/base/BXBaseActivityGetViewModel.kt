package com.bx.core.base

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.lifecycle4.a
import app.lifecycle4.c0_2

class BXBaseActivityGetViewModel(
    private val activity: BXBaseActivity
) : Function0<a> {
    override fun invoke(): a {
        AppMethodBeat.i(28285)
        val viewModel = createViewModel()
        AppMethodBeat.o(28285)
        return viewModel
    }

    fun createViewModel(): a {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(),
            this,
            false,
            2924,
            0
        )
        if(patchResult.isSupported){
            return patchResult.result as a
        }
        AppMethodBeat.i(28287)
        // invoke delegates here so this object can serve as a Function0 factory; the instance
        // comes from c0_2 built on the activity, not from a direct constructor call.
        val baseViewModel = c0_2(activity).a(a::class.java)
                as a
        AppMethodBeat.o(28287)
        return baseViewModel
    }
}
