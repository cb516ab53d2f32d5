/*
 * Observes group notification values and passes each one, cast to a possibly null GroupNotifyInfo,
 * to handleNotifyInfo.
 */
package com.bx.im.group

import androidx.lifecycle.Observer
import com.bx.im.repository.model.GroupNotifyInfo
import com.bx.soraka.trace.core.AppMethodBeat

object GroupNotifyObserver : Observer<Any?> {
    override fun onChanged(t: Any?) {
        AppMethodBeat.i(159212)
        // A value of any other type throws ClassCastException here.
        handleNotifyInfo(t as GroupNotifyInfo?)
        AppMethodBeat.o(159212)
    }

    private fun handleNotifyInfo(it: GroupNotifyInfo?) {
    }
}
