package im.recent2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.im.convert2.IMMessageHelper
import com.bx.baseim.recent.IMRecentContact
import com.bx.im.repository.model.EntranceConfig
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.imservice.IMService
import com.velvatra.imservice.constant.StatusCodeEnum
import com.velvatra.imservice.model.ContactResult
import com.velvatra.imservice.model.IMUserInfo
import com.velvatra.imservice.sdk.IMObserver
import com.velvatra.imservice.sdk.RecentContact
import im.api.ImApiRepository
import im.recent.ResultCallback
import io.reactivex.disposables.Disposable
import logging.Logger2
import recent.RecentContactListener
import recent.RecentManager
import refresh.RefreshEvent

/**
 * The session list shared by the message page and its fragment: the conversations of the user's
 * main list (set type 0; other set types are folders of their own) with their last message and unread count, pinned ones first and
 * then newest first; kept current from the IM session changes (RecentManager); the total unread
 * count; the IM connection status; the entrance config of the page's top-right action.
 */
class RecentContactsViewModel(application: Application) : AndroidViewModel(application) {

    /** Total unread count of the list, posted as IM_EVENT_UNREAD_MSG_COUNT by the fragment. */
    class UnreadModel(val unreadMsgCount: Int)

    private val recentContactsLive = MutableLiveData<List<IMRecentContact>>()
    private val unreadModelLiveData = MutableLiveData<UnreadModel?>()
    private val statusLive = MutableLiveData<StatusCodeEnum?>()

    @JvmField
    val entranceConfigLive = MutableLiveData<EntranceConfig?>()

    private val contacts = ArrayList<IMRecentContact>()

    /** While false (page stopped) session changes only mark the list stale; start reloads it. */
    private var syncing = false
    private var stale = false
    private var entranceRequest: Disposable? = null

    private val recentListener = object : RecentContactListener {
        override fun onNotifyItem(contact: RecentContact?) {
            if (contact == null || contact.getContactSetType() != 0) {
                return
            }
            if (!syncing) {
                stale = true
                return
            }
            val item = IMMessageHelper.convertRecentContact(contact) ?: return
            val index = indexOf(item.contactId)
            if (index >= 0) {
                contacts[index] = item
            } else {
                contacts.add(item)
            }
            publish()
            refreshUnreadCount()
        }
    }

    private val statusObserver = IMObserver<StatusCodeEnum> { code -> statusLive.postValue(code) }

    init {
        RecentManager.addListener(recentListener)
        try {
            val authService = IMService.getInstance().getAuthService()
            authService.registerOrUnRegisterObserver(statusObserver, true)
            statusLive.value = authService.getStatus()
        } catch (e: Exception) {
            Logger2.error("RecentContactsViewModel status observer: " + e.message)
        }
        loadEntranceConfig()
    }

    fun getRecentContactsLive(): MutableLiveData<List<IMRecentContact>> = recentContactsLive

    fun getUnreadModelLiveData(): MutableLiveData<UnreadModel?> = unreadModelLiveData

    fun getStatusLive(): MutableLiveData<StatusCodeEnum?> = statusLive

    fun getRecentContact(contactId: String?): IMRecentContact? {
        val index = indexOf(contactId)
        return if (index >= 0) contacts[index] else null
    }

    /** Reads the whole list again from the session store. */
    fun reload() {
        stale = false
        IMService.getInstance().getSessionManager().getFilteredSessionList("", 0, 400, object : ResultCallback<ContactResult> {
            override fun onSuccess(result: ContactResult?) {
                contacts.clear()
                result?.list?.forEach { contact ->
                    if (contact != null && !TextUtils.isEmpty(contact.getContactId())) {
                        IMMessageHelper.convertRecentContact(contact)?.let { contacts.add(it) }
                    }
                }
                publish()
                refreshUnreadCount()
            }

            override fun onFailed(code: Int) {
                Logger2.error("RecentContactsViewModel reload failed: $code")
            }

            override fun onException(exception: Throwable?) {
                Logger2.error("RecentContactsViewModel reload error: " + exception?.message)
            }
        })
    }

    fun setSyncState(sync: Boolean) {
        syncing = sync
        if (sync && stale) {
            reload()
        }
    }

    fun refreshUnreadCount() {
        IMService.getInstance().getSessionManager().getUnreadCount(object : ResultCallback<Int> {
            override fun onSuccess(result: Int?) {
                unreadModelLiveData.postValue(UnreadModel(result ?: 0))
            }

            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable?) {
            }
        })
    }

    /** Posts the IM connection status again, so the title shows the state the SDK has now. */
    fun refreshSessionState() {
        try {
            statusLive.postValue(IMService.getInstance().getAuthService().getStatus())
        } catch (e: Exception) {
            Logger2.error("RecentContactsViewModel status: " + e.message)
        }
    }

    fun updateUserInfo(userInfoList: List<IMUserInfo>) {
        var changed = false
        for (info in userInfoList) {
            val index = indexOf(info.account)
            if (index >= 0) {
                IMMessageHelper.fillFromUserInfo(info, contacts[index])
                changed = true
            }
        }
        if (changed) {
            publish()
        }
    }

    /** Pins an unpinned session, unpins a pinned one; the list changes once the store agrees. */
    fun setTop(contact: IMRecentContact) {
        val pin = !contact.isTop
        val callback = object : ResultCallback<Boolean> {
            override fun onSuccess(result: Boolean?) {
                if (result == false) {
                    return
                }
                contact.setIsTop(pin)
                getRecentContact(contact.contactId)?.setIsTop(pin)
                publish()
            }

            override fun onFailed(code: Int) {
                Logger2.error("RecentContactsViewModel setTop failed: $code")
            }

            override fun onException(exception: Throwable?) {
                Logger2.error("RecentContactsViewModel setTop error: " + exception?.message)
            }
        }
        val sessionManager = IMService.getInstance().getSessionManager()
        if (pin) {
            sessionManager.pinSession(contact.contactId, contact.sessionType, callback)
        } else {
            sessionManager.unpinSession(contact.contactId, contact.sessionType, callback)
        }
    }

    fun removeRecent(contact: IMRecentContact) {
        removeRecentById(contact.contactId)
    }

    fun removeRecentById(contactId: String?) {
        val index = indexOf(contactId)
        if (index >= 0) {
            contacts.removeAt(index)
            publish()
            refreshUnreadCount()
        }
    }

    /** A chat page changed this session's unread count: read the list again. */
    fun onUnreadChanged(event: RefreshEvent) {
        if (indexOf(event.sessionId) >= 0) {
            reload()
        } else {
            refreshUnreadCount()
        }
    }

    private fun loadEntranceConfig() {
        entranceRequest = ImApiRepository.getEntranceConfig().subscribeWith(object : ResultSubscriber<EntranceConfig>() {
            override fun onSuccesses(model: EntranceConfig?) {
                entranceConfigLive.value = model
            }
        })
    }

    private fun indexOf(contactId: String?): Int {
        if (TextUtils.isEmpty(contactId)) {
            return -1
        }
        return contacts.indexOfFirst { it.contactId == contactId }
    }

    private fun publish() {
        // Pinned sessions first, each group newest first.
        contacts.sortWith(compareByDescending<IMRecentContact> { it.isTop }.thenByDescending { it.msgTime })
        recentContactsLive.postValue(ArrayList(contacts))
    }

    override fun onCleared() {
        RecentManager.removeListener(recentListener)
        try {
            IMService.getInstance().getAuthService().registerOrUnRegisterObserver(statusObserver, false)
        } catch (e: Exception) {
        }
        entranceRequest?.dispose()
        super.onCleared()
    }
}
