package com.bx.core.base

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.lifecycle4.a
import app.lifecycle4.c0_2
import app.lifecycle4.f0_2

class BXBaseFragmentGetViewModel(
    private val owner: f0_2
) : Function0<a> {
    override fun invoke(): a {
        AppMethodBeat.i(28309)
        val viewModel = createViewModel()
        AppMethodBeat.o(28309)
        return viewModel
    }

    fun createViewModel(): a {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(),
            this,
            false,
            2927,
            0
        )
        if(patchResult.isSupported){
            return patchResult.result as a
        }
        AppMethodBeat.i(28313)
        // invoke delegates here so this object can serve as a Function0 factory; the instance
        // comes from c0_2 built on the owner, not from a direct constructor call.
        val baseViewModel = c0_2(owner).a(a::class.java) as a
        AppMethodBeat.o(28313)
        return baseViewModel
    }
}
