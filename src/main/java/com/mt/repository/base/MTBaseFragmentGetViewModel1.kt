package com.mt.repository.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bx.soraka.trace.core.AppMethodBeat
import app.lifecycle4.a

/**
 * Scope follows the owner passed in: a fragment gets its own `a`, and an activity shares one.
 */
class MTBaseFragmentGetViewModel1(private val owner: ViewModelStoreOwner) : () -> a {
    override fun invoke(): a {
        AppMethodBeat.i(60780)
        val viewModel = ViewModelProvider(owner).get(a::class.java)
        AppMethodBeat.o(60780)
        return viewModel
    }
}
