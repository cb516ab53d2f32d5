package com.bx.core.base

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider

class BXBaseActivityGetViewModel(
    private val activity: BXBaseActivity
) : Function0<AndroidViewModel> {
    override fun invoke(): AndroidViewModel {
        AppMethodBeat.i(28285)
        val viewModel = createViewModel()
        AppMethodBeat.o(28285)
        return viewModel
    }

    fun createViewModel(): AndroidViewModel {
        val patchResult = PatchDispatcher.dispatch(
            arrayOf<Any>(),
            this,
            false,
            2924,
            0
        )
        if(patchResult.isSupported){
            return patchResult.result as AndroidViewModel
        }
        AppMethodBeat.i(28287)
        // invoke delegates here so this object can serve as a Function0 factory; the instance
        // comes from ViewModelProvider built on the activity, not from a direct constructor call.
        val baseViewModel = ViewModelProvider(activity).get(AndroidViewModel::class.java)
        AppMethodBeat.o(28287)
        return baseViewModel
    }
}
