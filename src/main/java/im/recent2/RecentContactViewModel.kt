/*
 * Decides what a click on a recent contact row does. Sessions that are not P2P and contacts
 * without an id are ignored. Otherwise the contact id is stored in the inherited pendingContactId.
 * For the two anchor states it tries to resolve the peer's uid and navigate directly with
 * postNavigation. Every other state, and any anchor whose uid cannot be resolved or equals the
 * current user, goes through loadActiveStatus instead.
 */
package im.recent2

import android.app.Application
import com.bx.baseim.recent.IMRecentContact
import com.bx.baseim.userstate.ImUserStateEnum
import com.bx.im.authority.AuthorityCenter
import com.velvatra.imservice.constant.SessionTypeEnum
import app.im.status.StatusNaviViewModel
import app.user2.UserManager

class RecentContactViewModel(application: Application) : StatusNaviViewModel(application) {
    fun handleContactClick(contact : IMRecentContact, position: Int) {
        if(contact.sessionType != SessionTypeEnum.P2P){
            return
        }
        if(contact.contactId.isNullOrEmpty()){
            return
        }

        // This is set before branching, so it holds the clicked id whichever of loadActiveStatus
        // or postNavigation runs next.
        pendingContactId = contact.contactId

        when(contact.imState) {
            ImUserStateEnum.USER_ONLINE, ImUserStateEnum.USER_VISIBLE, ImUserStateEnum.USER_HIDE -> {
                loadActiveStatus(contact.contactId, position, null, contact)
            }
            ImUserStateEnum.USER_ONLINE_ANCHOR, ImUserStateEnum.USER_OFFLINE_ANCHOR -> {
                // Resolve the peer's uid, falling back to the last message's extension
                var uid: String? = AuthorityCenter.getToUid(contact.contactId)

                if (uid.isNullOrEmpty()) {
                    val lastMessage = contact.lastMessage
                    if (lastMessage != null) {
                        val remoteExtension = lastMessage.remoteExtension
                        if (remoteExtension != null) {
                            uid = remoteExtension["uid"] as? String
                            // The extension's uid may be the current user, for example when the
                            // current user sent the last message; in that case the peer is taken
                            // from toUid instead.
                            if (!uid.isNullOrEmpty() && uid == UserManager.getInstance().uid) {
                                uid = remoteExtension["toUid"] as? String
                            }
                        }
                    }
                }

                // A uid equal to the current user is handled like a missing one, so this falls
                // back to the same loadActiveStatus call as the other states.
                if (!uid.isNullOrEmpty() && uid != UserManager.getInstance().uid) {
                    postNavigation(contact.contactId, uid, position)
                } else {
                    loadActiveStatus(contact.contactId, position, null, contact)
                }
            }
            else -> loadActiveStatus(contact.contactId, position, null, contact)
        }
    }

}
