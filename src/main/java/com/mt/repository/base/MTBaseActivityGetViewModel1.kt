/*
 * Wraps an activity as a no-argument function that returns its AndroidViewModel, with the lookup
 * bracketed by paired tracing calls.
 */
package com.mt.repository.base

import androidx.lifecycle.ViewModelProvider
import com.bx.soraka.trace.core.AppMethodBeat
import androidx.lifecycle.AndroidViewModel

class MTBaseActivityGetViewModel1(private val activity: MTBaseActivity) : () -> AndroidViewModel {
    override fun invoke(): AndroidViewModel {
        AppMethodBeat.i(60771)
        // ViewModelProvider keeps the instance in the activity's ViewModelStore, so repeated calls
        // return the same object.
        val viewModel = ViewModelProvider(activity).get(AndroidViewModel::class.java)
        AppMethodBeat.o(60771)
        return viewModel
    }
}
