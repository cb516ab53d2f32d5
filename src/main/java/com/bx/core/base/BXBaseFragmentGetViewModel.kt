package com.bx.core.base

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BXBaseFragmentGetViewModel(
    private val owner: ViewModelStoreOwner
) : Function0<AndroidViewModel> {
    override fun invoke(): AndroidViewModel {
        AppMethodBeat.i(28309)
        val viewModel = createViewModel()
        AppMethodBeat.o(28309)
        return viewModel
    }

    fun createViewModel(): AndroidViewModel {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(),
            this,
            false,
            2927,
            0
        )
        if(patchResult.isSupported){
            return patchResult.result as AndroidViewModel
        }
        AppMethodBeat.i(28313)
        // invoke delegates here so this object can serve as a Function0 factory; the instance
        // comes from ViewModelProvider built on the owner, not from a direct constructor call.
        val baseViewModel = ViewModelProvider(owner).get(AndroidViewModel::class.java)
        AppMethodBeat.o(28313)
        return baseViewModel
    }
}
