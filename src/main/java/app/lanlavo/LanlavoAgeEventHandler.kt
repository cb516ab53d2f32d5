package app.lanlavo

import chat.notification.action.BaseCustomNotificationAction
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.LanlavoAgeState
import com.velvatra.imservice.model.CustomNotification

/**
 * Registered with the base class for type "1127", with the payload as LanlavoAgeState.
 */
class LanlavoAgeEventHandler : BaseCustomNotificationAction<LanlavoAgeState>(
    "1127",
    LanlavoAgeState::class.java
) {
    fun handleAgeState(
        customNotification: CustomNotification?,
        event: String?,
        data: LanlavoAgeState?
    ) {
        AppMethodBeat.i(14865)
        // A null payload is ignored. Otherwise the state goes to LanlavoModeManager with the flag
        // true.
        data?.let {
            LanlavoModeManager.updateAgeStatus(
                it, true
            )
        }
        AppMethodBeat.o(14865)
    }

    override fun handleEvent(
        customNotification: CustomNotification?,
        event: String?,
        data: LanlavoAgeState?
    ) {
        AppMethodBeat.i(14870)
        handleAgeState(customNotification, event, data)
        AppMethodBeat.o(14870)
    }
}
