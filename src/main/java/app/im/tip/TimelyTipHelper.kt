/*
 * Decides whether a message or a request should surface a timely tip. When it should, the tip is
 * posted as a TimelyMsgTipEvent on the default EventBus for subscribers to pick up. Both checks
 * funnel into postTimelyTip. Each method first asks PatchDispatcher and returns without running
 * its body when the dispatch reports the call as handled.
 */
package app.im.tip

import com.bx.baseim.model.TimelyMsgTipEvent
import com.bx.baseim.request.MessageRequest
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgTypeEnum
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object TimelyTipHelper {
    @JvmStatic
    fun showTipForMessage(tip: String?, message: IMessage) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tip, message), null, true, 2455, 0).isSupported) {
            return
        }

        AppMethodBeat.i(15776)
        var show = false
        // A message whose msgType is null never shows a tip, and only the four listed types set
        // show to true.
        message.msgType?.apply {
            show = when (this) {
                MsgTypeEnum.AccostJoinMsg, MsgTypeEnum.RandomNotify, MsgTypeEnum.GroupTips, MsgTypeEnum.EMoji -> true
                else -> false
            }
        }
        if (show) {
            postTimelyTip(tip)
        }
        AppMethodBeat.o(15776)
    }

    @JvmStatic
    fun showTipForRequest(tip: String?, request: MessageRequest) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(tip, request), null, true, 2455, 2).isSupported) {
            return
        }

        AppMethodBeat.i(15779)
        // Only request types 3 and 21 post a tip, and any other type does nothing.
        when (request.type) {
            3, 21 -> {
                postTimelyTip(tip)
            }
        }
        AppMethodBeat.o(15779)
    }

    @JvmStatic
    fun postTimelyTip(tip: String?) {

        if (PatchDispatcher.dispatch(arrayOf<Any?>(tip), null, true, 2455, 1).isSupported) {
            return
        }

        AppMethodBeat.i(15778)
        // A null tip posts nothing, so callers may pass null freely.
        tip?.run {
            EventBus.getDefault().post(TimelyMsgTipEvent(this))
        }
        AppMethodBeat.o(15778)
    }

}
