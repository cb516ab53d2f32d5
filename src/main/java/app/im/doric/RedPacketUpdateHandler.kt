/*
 * Turns a red packet update carried as JSON in an intent extra into a status change on the
 * matching chat message. The static handler parses the payload into update info, then asks the IM
 * message service for the message by its msgId. The result comes back through an anonymous
 * callback, and only a found message is passed on to the status manager together with the parsed
 * info.
 */
package app.im.doric

import android.content.Intent
import app.meta.JsonUtils
import com.bx.im.repository.model.RedPacketUpdateInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import redpacket.RedPacketStatusManager
import logging.Logger2
import im.recent.ResultCallback

object RedPacketUpdateHandler {

    @JvmStatic
    fun handleRedPacketUpdate(intent: Intent) {
        if (PatchDispatcher.dispatch(arrayOf(intent), null, true, 731, 0).isSupported) return
        AppMethodBeat.i(146874);
        val data = intent.getStringExtra("__briralio_data__")
        Logger2.info("onRedPacketAction data=$data")
        // A null parse result skips the query entirely, leaving only the trace exit below to run.
        val info = JsonUtils.toObjectT(data, RedPacketUpdateInfo::class.java)
        info?.let {
            // The callbacks read the parsed info as it, so msgId shows in every log line.
            IMService.getInstance().getMessageService().queryMessage(it.msgId, object : ResultCallback<IMessage?> {

                // The queried message may be null here, so the null check is left to
                // handleQueriedMessage.
                override fun onSuccess(o: IMessage?) {
                    AppMethodBeat.i(146868);
                    handleQueriedMessage(o);
                    AppMethodBeat.o(146868);
                }

                private fun handleQueriedMessage(iMessage: IMessage?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(iMessage), this, false, 730, 0).isSupported) return
                    AppMethodBeat.i(146867);
                    // When no message is found, only the msgId is logged and no red packet status
                    // changes.
                    iMessage?.run {
                        // Here this is the found message and it is still the parsed update info,
                        // so both reach the status manager together.
                        RedPacketStatusManager.updateRedPacketByInfo(this, it)
                    } ?: Logger2.error("onRedPacketAction queryMessage Empty:msgId=${it.msgId}")
                    AppMethodBeat.o(146867);
                }

                // Failure and exception paths only log. Nothing is retried and no status is
                // updated.
                override fun onFailed(code: Int) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 730, 1).isSupported) return
                    AppMethodBeat.i(146869);
                    Logger2.error("onRedPacketAction queryMessage onFailed:msgId=${it.msgId}, error code:$code")
                    AppMethodBeat.o(146869);
                }

                override fun onException(exception: Throwable?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(exception), this, false, 730, 2).isSupported) return
                    AppMethodBeat.i(146870);
                    Logger2.error("onRedPacketAction queryMessage onException:msgId=${it.msgId}, error msg:${exception?.message}, ${exception?.cause?.message}")
                    AppMethodBeat.o(146870);
                }

            })
        }
        // The exit trace does not wait for any callback: it runs as soon as queryMessage returns.
        AppMethodBeat.o(146874);
    }
}
