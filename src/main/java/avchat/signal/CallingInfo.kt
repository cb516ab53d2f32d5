/*
 * Holds the caller account, business room, room and product identifiers of one incoming call.
 */
package avchat.signal

import com.bx.soraka.trace.core.AppMethodBeat

class CallingInfo(val callerAccId: String,
                  val bizRoomId: String,
                  val roomId: String,
                  val productCode: String){
    init {
        AppMethodBeat.i(141030)
        AppMethodBeat.o(141030)
    }
}
