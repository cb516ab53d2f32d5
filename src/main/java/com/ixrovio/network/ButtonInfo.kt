/*
 * Carries a button's type, title, scheme and scheme type as a mutable, serializable record.
 */
package com.ixrovio.network

import com.bx.soraka.trace.core.AppMethodBeat

import java.io.Serializable

data class ButtonInfo(var type:String,var title:String,var scheme:String,var schemeType:String): Serializable {
    init {
        AppMethodBeat.i(10015)
        AppMethodBeat.o(10015)
    }
}
