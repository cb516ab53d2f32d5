/*
 * Watches recent-contact changes from MsgDataService and passes them to registered listeners on
 * the main thread. registerObserver attaches RecentChangeObserver, which skips contacts with an
 * empty id or a session type other than P2P or Team. It logs the rest and posts each one to
 * mainHandler as a what = 2 message. handleMessage then calls notifyListeners, which calls
 * onNotifyItem on every listener. release detaches the observer, drops pending messages and clears
 * the listeners. shouldNotify uses the system tokens read in init. Each method first asks
 * PatchDispatcher and returns early when the result reports the call as supported.
 */
package recent

import account.IMAccountUtil
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.bx.baseim.msgdb.MsgDataService
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.sdk.RecentContact
import app.im.recent.RecentContactListener as RecentContactObserver
import log.IMLogger
import kotlin.jvm.JvmStatic

object RecentManager {
    /**
     * Contact ids of system accounts, filled once in init from IMAccountUtil. No method here
     * changes the set afterwards.
     */
    private val systemTokens = HashSet<String>()
    /**
     * A HashSet, so a listener added twice keeps one entry and is notified once per contact.
     */
    private val listeners = HashSet<RecentContactListener>()
    /**
     * Bound to the main looper, so listeners run on the main thread whichever thread onChange was
     * called on.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (PatchDispatcher.dispatch(arrayOf(msg), this, false, 2458, 0).isSupported) {
                return
            }
            AppMethodBeat.i(15802)
            // Only what == 2, the code RecentChangeObserver posts with, leads to listener calls.
            if (msg.what == 2) {
                RecentManager.notifyListeners(msg.obj)
            }
            AppMethodBeat.o(15802)
        }
    }
    private val changeObserver: RecentContactObserver

    init {
        AppMethodBeat.i(15818)
        // The observer is only stored here. No changes arrive until registerObserver adds it to
        // MsgDataService.
        changeObserver = RecentChangeObserver
        val ss = IMAccountUtil.getSystemTokensArray()
        systemTokens.addAll(ss)
        AppMethodBeat.o(15818)
    }

    @JvmStatic
    fun addListener(listener: RecentContactListener) {
        if (PatchDispatcher.dispatch(arrayOf(listener), null, true, 2459, 4).isSupported) return
        AppMethodBeat.i(15810)
        listeners.add(listener)
        AppMethodBeat.o(15810)
    }

    @JvmStatic
    fun removeListener(listener: RecentContactListener) {
        if (PatchDispatcher.dispatch(arrayOf(listener), null, true, 2459, 5).isSupported) return
        AppMethodBeat.i(15811)
        listeners.remove(listener)
        AppMethodBeat.o(15811)
    }

    fun release() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2459, 3).isSupported) return
        AppMethodBeat.i(15809)
        MsgDataService.getInstance().removeObserver(changeObserver)
        // Passing null drops every pending message, so contacts that were posted but not yet
        // handled never reach listeners.
        mainHandler.removeCallbacksAndMessages(null)
        listeners.clear()
        AppMethodBeat.o(15809)
    }

    fun notifyListeners(o: Any?) {
        if (PatchDispatcher.dispatch(arrayOf(o), this, false, 2459, 1).isSupported) return
        AppMethodBeat.i(15807)
        // Anything that is not a RecentContact, null included, is ignored.
        if (o is RecentContact) {
            for (listener in listeners) {
                listener.onNotifyItem(o)
            }
        }
        AppMethodBeat.o(15807)
    }

    fun shouldNotify(contact: RecentContact?): Boolean {
        val result = PatchDispatcher.dispatch(arrayOf(
            contact
        ), this, false, 2459, 7)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The result is true only for a non-null contact whose id is not a system token and whose
        // contact set type is 1002. Example: set type 1002 with an ordinary id gives true, while
        // the same contact with a system id returns false at the first check.
        var z = true
        AppMethodBeat.i(15817)
        // system accounts are never notified
        if (systemTokens.contains(contact?.getContactId())) {
            AppMethodBeat.o(15817)
            return false
        }
        if (contact == null || 1002 != contact.getContactSetType()) {
            z = false
        }
        AppMethodBeat.o(15817)
        return z
    }

    fun registerObserver() {
        if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2459, 2).isSupported) return
        AppMethodBeat.i(15808)
        MsgDataService.getInstance().addObserver(changeObserver)
        AppMethodBeat.o(15808)
    }

    object RecentChangeObserver : RecentContactObserver {
        override fun onChange(list: MutableList<RecentContact>?) {
            if (PatchDispatcher.dispatch(arrayOf(list), this, false, 2457, 0).isSupported) return
            AppMethodBeat.i(15790)
            if (list != null) {
                // Items are cast one by one to RecentContact; an item with an empty contact id is
                // skipped.
                val iterator: Iterator<*> = list.iterator()
                while (iterator.hasNext()) {
                    val contact = iterator.next() as RecentContact
                    if (TextUtils.isEmpty(contact.getContactId())) {
                        continue
                    }
                    // only single and team sessions are forwarded to the main thread
                    if (contact.getSessionType() === SessionTypeEnum.P2P || contact.getSessionType() === SessionTypeEnum.Team) {
                        RecentManager.logContact(contact, "new")
                        // The contact travels as obj with what = 2, matching the check in
                        // mainHandler.
                        Message.obtain(RecentManager.mainHandler, 2, contact)
                            .sendToTarget()
                    }
                }
            }
            AppMethodBeat.o(15790)
        }
    }

    private fun logContact(contact: RecentContact, action: String) {
        if (PatchDispatcher.dispatch(arrayOf(
                contact, action
            ), this, false, 2459, 6).isSupported) return
        AppMethodBeat.i(15815)
        // The nickname is logged only when a from-account is present; otherwise null is printed.
        val s = if (contact.getFromAccount() != null) contact.getFromNick() else null
        IMLogger.log("RecentManager onNext " + action + ",contactId=" + contact.getContactId() + ",msgId=" + contact.getRecentMessageId() + ",nickname=" + s + ",fromAccount=" + contact.getFromAccount() + ",unreadCount=" + contact.getUnreadCount())
        AppMethodBeat.o(15815)
    }
}
