/*
 * Serializable holder for four nullable room identifiers, with a derived flag telling whether
 * three of them are filled in.
 */
package com.bx.phoenix.repository.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

class CreateRoomResult : Serializable {

    var streamId: kotlin.String? = null

    var productCode: String? = null

    var bizRoomId: String? = null

    var roomId: String? = null

    val isAvailable: Boolean
        get() {
            // When the dispatcher reports the call as supported, its boxed result is returned in
            // place of the check below.
            val result = PatchDispatcher.dispatch(arrayOf<kotlin.Any>(), this, false, 5817, 0)
            if (result.isSupported) {
                return result.result as Boolean
            }

            AppMethodBeat.i(69241)
            // This is true only if productCode, bizRoomId and roomId are all non-null and
            // non-empty. streamId is ignored, so a null streamId with the other three set still
            // gives true.
            val ava = !productCode.isNullOrEmpty() && !bizRoomId.isNullOrEmpty() && !roomId.isNullOrEmpty()
            AppMethodBeat.o(69241)
            return ava
        }
}
