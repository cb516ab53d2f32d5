/*
 * Exposes the IM stack behind the IIMService contract, registered under the route "/hm/service",
 * by handing callers shared manager instances and by driving login and logout through HermesSDK.
 * Most managers live in lazy properties, so nothing is built until a getter or the listener first
 * touches them. On login the SDK session starts and a single recent-contact listener is attached
 * to SessionService. That listener turns every recent-contact event into a notification on
 * contactManager, so session list changes flow from the SDK into the same SessionManagerImpl that
 * getSessionManager returns. Logout detaches that same listener before ending the SDK session.
 */
package com.velvatra.nimlib.hm

import android.content.Context
import app.hermes.log.HermesLogger
import app.imsession2.MessageBuilderImpl
import app.imsession2.MessageHelper
import app.imsession2.SessionManagerImpl
import receipt.ReceiptManager
import account2.AccountInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.IIMService
import account.IMAccountManager as AccountService
import api.GodIncomeHeaderHolder
import api.MessageService
import api.ReceiptService
import im.session.SessionManager
import api.IUserInfoApi as UserInfoService
import com.velvatra.imservice.sdk.RecentContact
import com.velvatra.nimlib.IMUserInfoManager
import im.listener.RecentContactListener
import im.listener.SessionService
import im.recent.MessageBuilder as MessageBuilderService

@Route(path = "/hm/service")
class HMServiceImpl : IIMService {
    /**
     * Only logs; no manager is created here, since each one is built on the first call that reads
     * its lazy property.
     */
    override fun init(context: Context?) {
        AppMethodBeat.i(24822)
        HermesLogger.info("IIMService", "HMServiceImpl init")
        AppMethodBeat.o(24822)
    }

    /**
     * Returns the object singleton as is, so every caller and every HMServiceImpl instance shares
     * one account manager; getMiscService does the same with HMiscManager.
     */
    override fun getAccountService(): AccountService {
        return HMAccountManager
    }

    override fun getMessageBuilder(): MessageBuilderService {
        AppMethodBeat.i(24823)
        return msgBuilder.also {
            AppMethodBeat.o(24823)
        }
    }

    override fun getSessionManager(): SessionManager {
        AppMethodBeat.i(24826)
        return contactManager.also {
            AppMethodBeat.o(24826)
        }
    }

    override fun getMessageService(): MessageService {
        AppMethodBeat.i(24829)
        return msgManager.also {
            AppMethodBeat.o(24829)
        }
    }

    /**
     * Unlike the lazily held managers, this and getReceiptService return whatever getInstance()
     * yields on each call, and this class keeps no reference to it.
     */
    override fun getUserInfoService(): UserInfoService {
        AppMethodBeat.i(24831)
        return IMUserInfoManager.getInstance().also {
            AppMethodBeat.o(24831)
        }
    }

    override fun getReceiptService(): ReceiptService? {
        AppMethodBeat.i(24832)
        return ReceiptManager.getInstance().also {
            AppMethodBeat.o(24832)
        }
    }

    override fun getMiscService(): GodIncomeHeaderHolder {
        return HMiscManager
    }

    /**
     * Each lazy block below runs once, on first access, and Kotlin's default lazy is synchronized,
     * so concurrent first calls still get one instance; every i call in a block is closed by an o
     * call with the same number, inner pair first.
     */
    private val msgBuilder: MessageBuilderImpl by lazy {
        AppMethodBeat.i(24761)
        AppMethodBeat.i(24764)
        MessageBuilderImpl().also {
            AppMethodBeat.o(24764)
            AppMethodBeat.o(24761)
        }
    }
    internal val contactManager: SessionManagerImpl by lazy {
        AppMethodBeat.i(24702)
        AppMethodBeat.i(24705)
        SessionManagerImpl().also {
            AppMethodBeat.o(24705)
            AppMethodBeat.o(24702)
        }
    }
    internal val msgManager: HMMessageManager by lazy {
        AppMethodBeat.i(24770)
        AppMethodBeat.i(24773)
        HMMessageManager().also {
            AppMethodBeat.o(24773)
            AppMethodBeat.o(24770)
        }
    }
    /**
     * No override in this class returns this instance; it is reachable only through the internal
     * property.
     */
    internal val userInfoManager: MessageHelper by lazy {
        AppMethodBeat.i(24782)
        AppMethodBeat.i(24785)
        MessageHelper().also {
            AppMethodBeat.o(24785)
            AppMethodBeat.o(24782)
        }
    }

    /**
     * One instance lives for the whole service, which lets logout remove exactly the object that
     * login added.
     */
    private val listener: RecentContactListener by lazy {
        AppMethodBeat.i(24748)
        AppMethodBeat.i(24751)
        object : RecentContactListener {
            // isSuccess and errCode are not checked; a null list does nothing, and null entries
            // are dropped, so [a, null, b] notifies a and then b.
            override fun onRecentLoaded(isSuccess: Boolean, sessions: List<RecentContact?>?, errCode: String?) {
                AppMethodBeat.i(24741)
                sessions?.filterNotNull()?.forEach {
                    contactManager.notifyContactChanged(it)
                }
                AppMethodBeat.o(24741)
            }

            override fun onRecentTop(sessionInfo: RecentContact) {
                AppMethodBeat.i(24731)
                contactManager.notifyContactChanged(sessionInfo)
                AppMethodBeat.o(24731)
            }

            // Only this callback and onRecentsCleared call notifySessionsRemoved; every other
            // event is passed on as a contact change.
            override fun onRecentRemoved(sessionId: String) {
                AppMethodBeat.i(24724)
                contactManager.notifySessionsRemoved(sessionId)
                AppMethodBeat.o(24724)
            }

            override fun onRecentAdded(session: RecentContact) {
                AppMethodBeat.i(24730)
                contactManager.notifyContactChanged(session)
                AppMethodBeat.o(24730)
            }

            override fun onRecentChangedLegacy(session: RecentContact) {
                AppMethodBeat.i(24726)
                contactManager.notifyContactChanged(session)
                AppMethodBeat.o(24726)
            }

            // The spread forwards the vararg array unchanged, so a call with no ids reaches
            // notifySessionsRemoved with none.
            override fun onRecentsCleared(vararg sessionIds: String) {
                AppMethodBeat.i(24737)
                contactManager.notifySessionsRemoved(*sessionIds)
                AppMethodBeat.o(24737)
            }

            override fun onRecentDeleted(sessionInfo: RecentContact) {
                AppMethodBeat.i(24734)
                contactManager.notifyContactChanged(sessionInfo)
                AppMethodBeat.o(24734)
            }

            override fun onRecentUpdated(session: RecentContact) {
                AppMethodBeat.i(24733)

                contactManager.notifyContactChanged(session)
                AppMethodBeat.o(24733)
            }
        }.also {
            AppMethodBeat.o(24751)
            AppMethodBeat.o(24748)
        }
    }

    /**
     * The SDK login runs before the listener is attached, and both calls go through HermesSDK as
     * the receiver of run.
     */
    override fun login(uid: String, accId: String, accessToken: String?, ext: String?) {
        AppMethodBeat.i(24850)
        val info = AccountInfo(uid, accId, accessToken, ext)
        HermesSDK.run {
            login(info)
            getService(SessionService::class.java).addRecentListener(listener)
        }
        AppMethodBeat.o(24850)
    }

    /**
     * Mirrors login in reverse: the listener is detached first, then the SDK session ends.
     */
    override fun logout() {
        AppMethodBeat.i(24852)
        HermesSDK.run {
            getService(SessionService::class.java).removeRecentListener(listener)
            logout()
        }
        AppMethodBeat.o(24852)
    }
}
