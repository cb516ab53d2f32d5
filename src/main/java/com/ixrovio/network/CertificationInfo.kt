/*
 * Carries an optional topic and content, a cancel flag and a list of ButtonInfo buttons in one
 * serializable record.
 */
package com.ixrovio.network

import com.bx.soraka.trace.core.AppMethodBeat

import java.io.Serializable

data class CertificationInfo(var topic:String?,var content:String?,
                             var showCancel:Boolean,var buttonModelList:ArrayList<ButtonInfo>): Serializable {
    init {
        AppMethodBeat.i(10042)
        AppMethodBeat.o(10042)
    }
}
