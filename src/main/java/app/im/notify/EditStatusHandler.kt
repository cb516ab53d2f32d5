/*
 * Forwards type "1113" EditStatus notifications to the ChatStatusViewModel given at construction.
 * handleEvent delegates to handleEditStatus. That method drops null payloads and otherwise calls
 * onEditStatusReceived on the view model.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.notification.EditStatus
import com.bx.im.ui.ChatStatusViewModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification

class EditStatusHandler(viewModel: ChatStatusViewModel) : BaseCustomNotificationAction<EditStatus>(
        "1113",
        EditStatus::class.java
) {
    /**
     * Kept for the handler's whole lifetime, so every non-null payload goes to this one view model
     * instance.
     */
    private val viewModel: ChatStatusViewModel = viewModel

    fun handleEditStatus(notification: CustomNotification?, type: String?, data: EditStatus?) {
        // A supported dispatch result returns before any tracing, and the view model is not
        // called.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1528, 0).isSupported) {
            return
        }
        AppMethodBeat.i(168937)

        if (data != null) {
            viewModel.onEditStatusReceived(data)
        }

        AppMethodBeat.o(168937)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: EditStatus?) {
        AppMethodBeat.i(168939)

        handleEditStatus(notification, type, data)

        AppMethodBeat.o(168939)
    }
}
