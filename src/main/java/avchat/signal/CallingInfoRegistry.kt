/*
 * Tracks incoming calls keyed by caller account, so that once one call is answered the others can
 * be refused. register adds an entry, and hangUpOthers sends busy to every caller except the
 * connected one and then empties the map.
 */
package avchat.signal

import com.bx.phoenix.PAVChatClient
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.util.HashMap

object CallingInfoRegistry {
    /**
     * One entry per caller: registering the same callerAccId a second time replaces the first
     * entry.
     */
    private val callingInfos = HashMap<String, CallingInfo>()

    fun register(callingInfo: CallingInfo) {
        PatchDispatcher.dispatch(arrayOf(callingInfo), this, false, 647, 0).apply {
            if (isSupported) {
                return@apply
            }
            AppMethodBeat.i(141037)
            callingInfos.put(callingInfo.callerAccId, callingInfo)
            AppMethodBeat.o(141037)
        }
    }

    /**
     * 接听成功后，挂断其它人的通话
     */
    fun hangUpOthers(connectedAccId: String) {
        PatchDispatcher.dispatch(arrayOf(connectedAccId), this, false, 647, 1).apply {
            if (isSupported) {
                return@apply
            }
            AppMethodBeat.i(141041)
            callingInfos.forEach { (accId, callInfo) ->
                if (accId == connectedAccId) {
                    return@forEach
                }
                PAVChatClient.doBusy(callInfo.callerAccId, callInfo.bizRoomId, callInfo.roomId, callInfo.productCode)
            }
            // The connected caller's entry is cleared as well, so a later hangUpOthers starts from
            // an empty map.
            callingInfos.clear()
            AppMethodBeat.o(141041)
        }
    }
}
