/*
 * Mutes and unmutes IM sessions through the session manager, reports each outcome to registered
 * SettingsListener observers, and answers whether a session is currently muted.
 * updateSessionSetting picks unmute or mute, and the matching callback class turns the
 * asynchronous success, failure or exception into a RequestResult sent to every observer; failures
 * carry an Exception. SETTING_A and SETTING_B are session ids checked through hasSessionSetting. A
 * per-user boolean in a key-value cache records the hail clear-all state. Each method first
 * returns early when the dispatcher reports isSupported, then brackets its body with paired
 * AppMethodBeat i and o calls.
 */
package com.bx.baseim.util

import cache.KeyValueCache
import im.recent.ResultCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.constant.SessionTypeEnum
import settings.RequestResult
import settings.SettingsListener
import app.user2.UserManager

object IMSettingsManager {
    /**
     * Passed as a session id to hasSessionSetting by isSettingBOff, as SETTING_A is by
     * isSettingAOff.
     */
    const val SETTING_B = "170_170000005"
    const val SETTING_A = "170_170000007"

    /**
     * 对session操作后的回调
     */
    private class EnableSessionCallback(val sessionId: String, val flag: Boolean) :
        ResultCallback<Boolean> {
        /**
         * Created only on the unmute path, so every outcome is reported with isEnable true;
         * onFailed and onException both go to dispatchFailure and drop the code or exception.
         */
        override fun onSuccess(result: Boolean?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 2467, 0).isSupported) {
                return
            }
            AppMethodBeat.i(15908)
            // The success path holds lock and then the observers monitor inside dispatchEvent; any
            // new code that takes both must keep this order to avoid deadlock.
            synchronized(IMSettingsManager.lock) {
                IMSettingsManager.dispatchEvent(sessionId, true, flag)
            }
            AppMethodBeat.o(15908)
        }

        override fun onFailed(code: Int) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 2467, 1).isSupported) {
                return
            }
            AppMethodBeat.i(15911)
            IMSettingsManager.dispatchFailure(sessionId, true, flag)
            AppMethodBeat.o(15911)
        }

        override fun onException(exception: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(exception), this, false, 2467, 2).isSupported) {
                return
            }
            AppMethodBeat.i(15912)
            IMSettingsManager.dispatchFailure(sessionId, true, flag)
            AppMethodBeat.o(15912)
        }

    }

    private class DisableSessionCallback(val sessionId: String, val flag: Boolean) :
        ResultCallback<Boolean> {

        /**
         * Mute-path counterpart: outcomes are reported with isEnable false, so an observer can
         * tell which kind of request finished from the RequestResult alone.
         */
        override fun onSuccess(result: Boolean?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 2466, 0).isSupported) {
                return
            }
            AppMethodBeat.i(15891)
            synchronized(IMSettingsManager.lock) {
                IMSettingsManager.dispatchEvent(sessionId, false, flag)
            }
            AppMethodBeat.o(15891)

        }

        override fun onFailed(code: Int) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 2466, 1).isSupported) {
                return
            }
            AppMethodBeat.i(15894)
            IMSettingsManager.dispatchFailure(sessionId, false, flag)
            AppMethodBeat.o(15894)
        }

        override fun onException(exception: Throwable?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(exception), this, false, 2466, 2).isSupported) {
                return
            }
            AppMethodBeat.i(15897)
            IMSettingsManager.dispatchFailure(sessionId, false, flag)
            AppMethodBeat.o(15897)
        }
    }

    /**
     * Created on first use by isHailFirstClearAll or setHailFirstClearAll, so the cache is not
     * opened until the hail flag is needed.
     */
    private val spService by lazy {
        AppMethodBeat.i(15916)
        KeyValueCache("im_settings").also {
            AppMethodBeat.o(15916)
        }
    }

    /**
     * Guarded by its own monitor; addObserver keeps entries unique by equality, so a listener
     * added twice is still called once per dispatch.
     */
    private val observers: MutableList<SettingsListener> = arrayListOf()

    /**
     * Taken only by the success paths of both callback classes, which serialises success
     * dispatches; failure dispatches do not take it.
     */
    private val lock = Any()

    private fun dispatchEvent(sessionId: String, isEnable: Boolean, flag: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, isEnable, flag), this, false, 2469, 11).isSupported) {
            return
        }
        AppMethodBeat.i(15944)
        // Listeners run while the monitor is held, over a copy of the list. Calling addObserver or
        // removeObserver from inside onResult takes effect from the next dispatch.
        synchronized(observers) {
            observers.toList().forEach {
                it.onResult(RequestResult(sessionId, isEnable, flag, null))
            }
        }
        AppMethodBeat.o(15944)
    }

    /**
     * Same fan-out as dispatchEvent, but the result carries an Exception, so observers tell
     * failure apart by a non-null error.
     */
    private fun dispatchFailure(sessionId: String, isEnable: Boolean, flag: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, isEnable, flag), this, false, 2469, 12).isSupported) {
            return
        }
        AppMethodBeat.i(15949)
        synchronized(observers) {
            observers.toList().forEach {
                it.onResult(RequestResult(sessionId, isEnable, flag, Exception("网络开小差了")))
            }
        }
        AppMethodBeat.o(15949)
    }

    /**
     * 添加观察者
     */
    @JvmStatic
    fun addObserver(observer: SettingsListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(observer), null, true, 2469, 9).isSupported) {
            return
        }

        AppMethodBeat.i(15935)
        synchronized(observers) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
        }
        AppMethodBeat.o(15935)
    }

    @JvmStatic
    fun removeObserver(observer: SettingsListener) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(observer), null, true, 2469, 10).isSupported) {
            return
        }

        AppMethodBeat.i(15940)
        synchronized(observers) {
            // Removes the first equal entry; an observer that was never added gives -1 and leaves
            // the list unchanged.
            val indexOfObserver = observers.indexOf(observer)
            if (indexOfObserver != -1) observers.removeAt(indexOfObserver)
        }
        AppMethodBeat.o(15940)
    }

    /**
     * 更新session
     */
    @JvmStatic
    fun updateSessionSetting(sessionId: String, imSessionType: SessionTypeEnum, isOpen: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, imSessionType, isOpen), null, true, 2469, 13).isSupported) {
            return
        }

        AppMethodBeat.i(15951)
        // isOpen true unmutes and false mutes; for example updateSessionSetting(id, type, false)
        // ends in muteSession and, on success, sends RequestResult(id, false, true, null). flag
        // always keeps its default true here.
        if (isOpen) {
            removeSessionSetting(sessionId, imSessionType)
        } else {
            addSessionSetting(sessionId, imSessionType)
        }
        AppMethodBeat.o(15951)
    }

    /**
     * 刷新用户配置
     */
    @JvmStatic
    fun refreshUserSettings() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 2469, 14).isSupported) {
            return
        }

        AppMethodBeat.i(15954)
        // Forwards to the routed user-settings service; the first call here also triggers that
        // object's delegate lookup.
        IMUserSettingService.refreshSettings()
        AppMethodBeat.o(15954)
    }

    /**
     * 关闭会话配置
     */
    private fun removeSessionSetting(sessionId: String, ste: SessionTypeEnum, flag: Boolean = true) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, ste, flag), this, false, 2469, 15).isSupported) {
            return
        }

        AppMethodBeat.i(15956)
        // Returns before the outcome is known; observers learn the result later through
        // EnableSessionCallback.
        IMService.getInstance().sessionManager.unmuteSession(sessionId, ste, EnableSessionCallback(sessionId, flag))
        AppMethodBeat.o(15956)
    }

    /**
     * 开启会话配置
     */
    private fun addSessionSetting(sessionId: String, ste: SessionTypeEnum, flag: Boolean = true) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(sessionId, ste, flag), this, false, 2469, 16).isSupported) {
            return
        }

        AppMethodBeat.i(15961)
        IMService.getInstance().sessionManager.muteSession(sessionId, ste, DisableSessionCallback(sessionId, flag))
        AppMethodBeat.o(15961)
    }

    /**
     * hail过滤是否已经用户手工clearAll的key
     */
    private fun getHailClearAllKey(): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2469, 0)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(15925)
        // Keyed by the current user's uid, so uid 42 reads and writes im_hail_first_clear_all_42,
        // and a different signed-in user gets a separate flag.
        val key = "im_hail_first_clear_all_" + UserManager.getInstance().uid
        AppMethodBeat.o(15925)
        return key
    }

    fun hasSessionSetting(sessionId: String?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(sessionId), this, false, 2469, 5)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }

        AppMethodBeat.i(15931)
        // A null id counts as not muted, so isSessionNotSetting(null) returns true.
        if (sessionId != null) {
            val hasSetting = IMService.getInstance().sessionManager.isSessionMuted(sessionId)
            // The o marker is called on both return paths to keep it paired with the i call.
            AppMethodBeat.o(15931)
            return hasSetting
        }
        AppMethodBeat.o(15931)
        return false
    }

    @JvmStatic
    fun isSessionNotSetting(sessionId: String?): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(sessionId), null, true, 2469, 6)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }

        AppMethodBeat.i(15932)
        val notSetting = !hasSessionSetting(sessionId)
        AppMethodBeat.o(15932)
        return notSetting
    }

    /**
     * 是否hail首次进入的时候 clearAll过
     */
    fun isHailFirstClearAll(): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2469, 7)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }

        AppMethodBeat.i(15933)
        // Reads the per-user key with true as the second argument; the stored value is whatever
        // setHailFirstClearAll last wrote for the current uid.
        val clearAll: Boolean = spService.get(getHailClearAllKey(), true)
        AppMethodBeat.o(15933)
        return clearAll
    }

    fun setHailFirstClearAll(clearAll: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(clearAll), this, false, 2469, 8).isSupported) {
            return
        }

        AppMethodBeat.i(15934)
        spService.put(getHailClearAllKey(), clearAll)
        AppMethodBeat.o(15934)
    }

    fun isSettingAOff(): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2469, 2)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }

        AppMethodBeat.i(15928)
        // Off means the SETTING_A session is not muted, the inverse of hasSessionSetting for that
        // id.
        val off = !hasSessionSetting(SETTING_A)
        AppMethodBeat.o(15928)
        return off
    }

    fun isSettingBOff(): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 2469, 3)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }

        AppMethodBeat.i(15929)
        // Same inverse check as isSettingAOff, applied to SETTING_B.
        val off = !hasSessionSetting(SETTING_B)
        AppMethodBeat.o(15929)
        return off
    }

}
