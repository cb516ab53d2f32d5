package app.teenager

import chat.notification.action.BaseCustomNotificationAction
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.TeenagerAgeState
import com.velvatra.imservice.model.CustomNotification

/**
 * Registered with the base class for type "1127", with the payload as TeenagerAgeState.
 */
class TeenagerAgeEventHandler : BaseCustomNotificationAction<TeenagerAgeState>(
    "1127",
    TeenagerAgeState::class.java
) {
    fun handleAgeState(
        customNotification: CustomNotification?,
        event: String?,
        data: TeenagerAgeState?
    ) {
        AppMethodBeat.i(14865)
        // A null payload is ignored. Otherwise the state goes to TeenagerModeManager with the flag
        // true.
        data?.let {
            TeenagerModeManager.updateAgeStatus(
                it, true
            )
        }
        AppMethodBeat.o(14865)
    }

    override fun handleEvent(
        customNotification: CustomNotification?,
        event: String?,
        data: TeenagerAgeState?
    ) {
        AppMethodBeat.i(14870)
        handleAgeState(customNotification, event, data)
        AppMethodBeat.o(14870)
    }
}
