/*
 * Adapts a stored HMessageEntity to the MessageInfo interface. Each getter first asks
 * PatchDispatcher and returns the cast patch result when the call is supported. Otherwise it reads
 * the matching entity field, and AppMethodBeat calls with one number per getter wrap that read.
 */
package app.message

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.hermes.db.entity.HMessageEntity

class HMessageInfo(val entity: HMessageEntity) : MessageInfo {

    init {
        AppMethodBeat.i(98425)
        AppMethodBeat.o(98425)
    }

    override fun getFromAccId() : String {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6565, 3)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(98424)
        // A null sender id on the entity comes back as an empty string; getSessionId treats a null
        // in the same way.
        val fromAccId = entity.fromAccId ?: ""
        AppMethodBeat.o(98424)
        return fromAccId
    }

    override fun getClientMsgId(): String {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6565, 0)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(98419)
        // Unlike the sender and session ids, this value is returned as the entity holds it, with
        // no empty-string fallback.
        val clientMsgId = entity.clientMsgId
        AppMethodBeat.o(98419)
        return clientMsgId
    }

    override fun getMsgType(): Int {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6565, 2)
        if (result.isSupported) {
            return result.result as Int
        }
        AppMethodBeat.i(98423)
        // Returns the entity's sessionType, not a separate message-type field.
        val sessionType = entity.sessionType
        AppMethodBeat.o(98423)
        return sessionType
    }

    override fun getSessionId(): String {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6565, 1)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(98421)
        val sessionId = entity.sessionId ?: ""
        AppMethodBeat.o(98421)
        return sessionId
    }
}
