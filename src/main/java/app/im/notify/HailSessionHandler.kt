/*
 * Updates the open chat's authority when a type "1014" hail notification concerns the session held
 * by the MessageViewModel. handleEvent delegates to handleHail. That method keeps the payload only
 * if its sessionId equals viewModel.getSessionId(). It then calls setAuthority with sessionType
 * converted by ChatConvertUtil.toInt.
 */
package app.im.notify

import android.text.TextUtils
import app.meta.ChatConvertUtil
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.IMHailNotification
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.status.MessageViewModel

class HailSessionHandler(viewModel: MessageViewModel?) : BaseCustomNotificationAction<IMHailNotification>(
    "1014",
    IMHailNotification::class.java
) {
    /**
     * May be null. In that case the safe calls below make setAuthority a no-op, whatever the
     * payload holds.
     */
    private val viewModel: MessageViewModel? = viewModel

    fun handleHail(
            notification: CustomNotification?,
            type: String,
            data: IMHailNotification?
    ) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1536, 0).isSupported) {
            return
        }

        AppMethodBeat.i(169038)

        // TextUtils.equals treats two nulls as equal. For example, "a" against "a" keeps the
        // payload, while "a" against "b" yields null and no authority is set.
        val hail = data?.takeIf {
            TextUtils.equals(it.sessionId, viewModel?.getSessionId())
        }

        if (hail != null) {
            viewModel?.setAuthority(ChatConvertUtil.toInt(hail.sessionType))
        }

        AppMethodBeat.o(169038)
    }

    override fun handleEvent(notification: CustomNotification?, type: String, data: IMHailNotification?) {
        AppMethodBeat.i(169040)

        handleHail(notification, type, data)

        AppMethodBeat.o(169040)
    }
}
