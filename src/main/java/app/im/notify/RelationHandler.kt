/*
 * Receives notifications of type "1004" decoded as a RelationBean. handleEvent forwards them to
 * handleRelationUpdate. Apart from the dispatcher check and its trace pair, that method takes no
 * action.
 */
package app.im.notify

import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.RelationBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import app.im.status.MessageViewModel

class RelationHandler(messageViewModel: MessageViewModel?) : BaseCustomNotificationAction<RelationBean>(
    "1004", RelationBean::class.java) {

    /**
     * type is declared non-null here, unlike in the other handlers, so callers must pass a value.
     */
    fun handleRelationUpdate(notification: CustomNotification?, type: String, relationInfo: RelationBean?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, relationInfo), this, false, 1550, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169223)
        //关系通知暂不处理
        AppMethodBeat.o(169223)
    }

    /**
     * This override uses trace id 169224 around the forward, while the inner method uses 169223.
     */
    override fun handleEvent(notification: CustomNotification?, type: String, relationInfo: RelationBean?) {
        AppMethodBeat.i(169224)
        handleRelationUpdate(notification, type, relationInfo)
        AppMethodBeat.o(169224)
    }

}
