/*
 * Adapts any ViewModelStoreOwner into a no-argument function that returns its AndroidViewModel,
 * with tracing calls placed before and after.
 */
package com.mt.repository.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bx.soraka.trace.core.AppMethodBeat
import androidx.lifecycle.AndroidViewModel

class MTBaseFragmentGetViewModel1(private val owner: ViewModelStoreOwner) : () -> AndroidViewModel {
    override fun invoke(): AndroidViewModel {
        AppMethodBeat.i(60780)
        // The instance lives in this owner's store, so it is created once and shared by every
        // later call on the same owner.
        val viewModel = ViewModelProvider(owner).get(AndroidViewModel::class.java)
        AppMethodBeat.o(60780)
        return viewModel
    }
}
