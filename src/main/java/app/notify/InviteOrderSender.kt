/*
 * Looks up a stored message by the bean's session id and reference order id with a fixed type code
 * through the message data service, and discards the result.
 */
package app.notify

import com.bx.baseim.msgdb.MsgDataService
import com.bx.im.model.InviteOrderBean
import com.bx.soraka.trace.core.AppMethodBeat

object InviteOrderSender {

    init {
        AppMethodBeat.i(154603)
        AppMethodBeat.o(154603)
    }

    fun sendInviteOrder(data: InviteOrderBean) {
        AppMethodBeat.i(154600)
        MsgDataService.getInstance().queryMessage(data.sessionId, data.referenceOrderId,"8052", null)
        AppMethodBeat.o(154600)
    }
}
