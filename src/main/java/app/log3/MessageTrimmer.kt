/*
 * Empties a message's body when the tunnel's transport type is 2 or higher and the body size is at
 * least 2048; any other message is left untouched.
 */
package app.log3

import app.message.AccessMessage
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.mercury.library.tunnel.Tunnel

/**
 * 判斷訊息封包是否需要修剪而縮小
 */
class MessageTrimmer {
    companion object {
        private const val MAX_BUFFER_SIZE = 2048

        /**
         * 訊息過大時修剪，預防超過MAX_BUFFER_SIZE
         */
        fun trim(accessMessage: AccessMessage, tunnel: Tunnel) {
            if (PatchDispatcher.dispatch(arrayOf<Any>(accessMessage, tunnel), this, false, 8233, 0).isSupported) {
                return
            }
            AppMethodBeat.i(44275)
            if (tunnel.getTransportType() >= 2){
                // The check is >=, so a body of exactly 2048 is cleared too, and the body is
                // emptied rather than cut down to the limit.
                if (accessMessage.getBody().size >= MAX_BUFFER_SIZE){
                    accessMessage.clearBody()
                }
            }
            AppMethodBeat.o(44275)
        }

    }
}
