package com.mt.repository.base

import androidx.lifecycle.ViewModelProvider
import com.bx.soraka.trace.core.AppMethodBeat
import app.lifecycle4.a

class MTBaseActivityGetViewModel1(private val activity: MTBaseActivity) : () -> a {
    override fun invoke(): a {
        AppMethodBeat.i(60771)
        // ViewModelProvider returns the activity's stored `a` on repeat calls, so every caller
        // shares one instance.
        val viewModel = ViewModelProvider(activity).get(a::class.java)
        AppMethodBeat.o(60771)
        return viewModel
    }
}
