/*
 * Lets a three-argument Kotlin function stand in for a ResultCallback of message lists. invoke
 * forwards to onResult. On success, onResult passes the list on unchanged. On failure, it turns
 * the error string into an Int code. If callback is null, both paths do nothing.
 */
package app.imsession2

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMessage
import im.recent.ResultCallback

class MessageResultAdapter(requestCallback: ResultCallback<List<IMessage>>?) : Function3<Boolean, List<IMessage>?, String?, kotlin.Unit> {

    val callback: ResultCallback<List<IMessage>>? = requestCallback

    fun onResult(isSuccess: Boolean, messageList: List<IMessage>?, errCode: String?) {
        val patchResult =
            PatchDispatcher.dispatch(
                arrayOf<Any?>(
                    (isSuccess),
                    (messageList),
                    errCode
                ), this, false, 5965, 0
            )
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(24996)
        if (isSuccess) {
            this.callback?.onSuccess(messageList)
        } else {
            // A null errCode becomes -1, and "42" becomes 42. A non-numeric string throws
            // NumberFormatException from String.toInt.
            val code = if (errCode != null) errCode.toInt() else -1
            this.callback?.onFailed(code)
        }
        AppMethodBeat.o(24996)
    }

    override fun invoke(p1: Boolean, p2: List<IMessage>?, p3: String?) {
        AppMethodBeat.i(24999)
        onResult(p1, p2, p3)
        AppMethodBeat.o(24999)
    }
}
