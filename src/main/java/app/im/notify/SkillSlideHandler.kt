/*
 * Handles notifications of type "1019" carrying a SkillSlideEvent. handleEvent only forwards to
 * postSkillSlideEvent. That method turns each non-null event into a CategoryTarget built from the
 * event's uid and catId and posts it on EventBus.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.SkillSlideEvent
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import h5.target.CategoryTarget
import org.greenrobot.eventbus.EventBus
import app.im.status.MessageViewModel

class SkillSlideHandler(mMessageViewModel: MessageViewModel) : BaseCustomNotificationAction<SkillSlideEvent>(
    "1019", SkillSlideEvent::class.java) {

    /**
     * Only records a matched trace pair when the handler is constructed.
     */
    init {
        AppMethodBeat.i(169237)
        AppMethodBeat.o(169237)
    }

    fun postSkillSlideEvent(notification: CustomNotification?, type: String?, skillSlideEvent: SkillSlideEvent?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, skillSlideEvent), this, false, 1551, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169234)
        // A null event posts nothing, and the trace pair still closes below.
        skillSlideEvent?.let {
            EventBus.getDefault().post(CategoryTarget(skillSlideEvent.uid, skillSlideEvent.catId))
        }
        AppMethodBeat.o(169234)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, skillSlideEvent: SkillSlideEvent?) {
        AppMethodBeat.i(169236)
        postSkillSlideEvent(notification, type, skillSlideEvent)
        AppMethodBeat.o(169236)
    }
}
