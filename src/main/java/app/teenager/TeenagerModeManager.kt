/*
 * Keeps the teen-mode flag and the age state on the login response that UserManager holds, and
 * writes each change back to UserPreferences. Teen mode counts as on when the flag is set or the
 * stored status is 2 or 3. The update methods read that mode before and after a change, post
 * EVENT_LANLAVO_MODE_CHANGE when it differs, and route to the teen status page or the main entry.
 * syncUserSetting fetches server settings and feeds their age state into updateAgeState. The
 * handlers registered in init call syncUserSetting again after a real-name verification or a
 * mobile change.
 */
package app.teenager

import android.annotation.SuppressLint

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.JumpComponent
import com.mt.repository.model.StartUpUserSetting
import com.mt.repository.model.TeenagerAgeState
import com.elralix.net.ApiServiceManager
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.velvatra.util.base.event.EventManager

import app.bridge.EventBus
import app.userconfig.UserSettingFetcher
import app.user2.UserManager
import app.util2.UserPreferences

import retrofit2.http.POST
import io.reactivex.Flowable

object TeenagerModeManager {


    /**
     * 已开启青少年模式，或年龄状态为 3、2 时视为青少年模式
     */
    @JvmStatic
    @get:JvmName("isTeenagerMode")
    val isTeenagerMode: Boolean
        get() {
            // Each body is bracketed by a paired AppMethodBeat i/o call, so the result is held in
            // a local and o runs before the return.
            AppMethodBeat.i(15152)
            val loginResponse = UserManager.getInstance().loginResponse
            // If no age state is stored, the when sees null and gives false, so only the flag
            // decides.
            val result = loginResponse.isTeenMode
                    || when (loginResponse.userAgeStatusResponse?.status) {
                3,
                2 -> true
                else -> false
            }
            AppMethodBeat.o(15152)
            return result
        }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun resetTeenagerMode() {
        AppMethodBeat.i(15182)
        // The returned subscriber is not kept, so nothing here can cancel the request; only
        // onSuccess is overridden, and a failed call leaves the flag as it was.
        ApiServiceManager.getInstance()
                .obtainService(TeenagerModeApi::class.java)
                .cleanPassword()
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : ResultSubscriber<Any>() {
                    override fun onSuccess(responseResult: ResponseResult<Any>) {
                        AppMethodBeat.i(15132)
                        // The flag is cleared only after the server confirms, and
                        // setTeenagerMode(false) then opens the main entry.
                        setTeenagerMode(false)
                        AppMethodBeat.o(15132)
                    }
                })
        AppMethodBeat.o(15182)
    }

    @JvmStatic
    fun setTeenagerMode(isTeenMode: Boolean) {
        AppMethodBeat.i(15158)
        // The login response is changed first and then written to UserPreferences, so the new flag
        // is stored.
        val loginResponse = UserManager.getInstance().loginResponse
        loginResponse.isTeenMode = isTeenMode
        UserPreferences.getInstance().loginResponse = loginResponse
        // This posts the raw flag on every call, even when it is unchanged; with status 2,
        // setTeenagerMode(false) posts false while isTeenagerMode still returns true.
        EventManager.postEvent("EVENT_LANLAVO_MODE_CHANGE", isTeenMode)
        // Only turning the flag off navigates; turning it on does not open the status page.
        if (!isTeenMode) {
            openMainEntry()
        }
        AppMethodBeat.o(15158)
    }


    /**
     * Passing null clears the stored age state; no event is posted and no page is opened here,
     * which is why the update methods compare the mode around this call.
     */
    fun saveAgeStatus(userAgeStatusResponse: TeenagerAgeState?) {
        AppMethodBeat.i(15161)
        val loginResponse = UserManager.getInstance().loginResponse
        loginResponse.userAgeStatusResponse = userAgeStatusResponse
        UserPreferences.getInstance().loginResponse = loginResponse
        AppMethodBeat.o(15161)
    }

    fun setAgeStatus(integer: Int?) {
        AppMethodBeat.i(15163)

        // A null status changes nothing, and o is still called before the early return to keep the
        // pair.
        if (integer == null) {
            AppMethodBeat.o(15163)
            return
        }

        val loginResponse = UserManager.getInstance().loginResponse
        // With no age state stored, the status is dropped and nothing is saved.
        loginResponse.userAgeStatusResponse?.let {
            it.status = integer
            UserPreferences.getInstance().loginResponse = loginResponse
        }
        AppMethodBeat.o(15163)
    }

    fun getAgeStatus(): Int {
        AppMethodBeat.i(15166)
        // Without an age state this yields 1, which isTeenagerMode does not treat as teen mode.
        val result = UserManager.getInstance().loginResponse.userAgeStatusResponse?.status ?: 1
        AppMethodBeat.o(15166)
        return result
    }

    fun getTipMessages(): List<String> {
        AppMethodBeat.i(15173)
        val loginResponse = UserManager.getInstance().loginResponse
        // The flag wins over the status: with the flag off and status 3 this returns
        // suspectedTeenTipMsg, but with the flag on it returns teenModeOpenTipMsg for any status;
        // a missing age state or list gives an empty list.
        val result = (if (loginResponse.isTeenMode) {
            loginResponse.userAgeStatusResponse?.teenModeOpenTipMsg
        } else {
            if (loginResponse.userAgeStatusResponse?.status == 3) {
                loginResponse.userAgeStatusResponse?.suspectedTeenTipMsg
            } else if (loginResponse.userAgeStatusResponse?.status == 2) {
                loginResponse.userAgeStatusResponse?.teenTipMsg
            } else {
                loginResponse.userAgeStatusResponse?.teenModeNotOpenTipMsg
            }
        } ?: emptyList())
        AppMethodBeat.o(15173)
        return result
    }

    fun getAuthComponent(): JumpComponent? {
        AppMethodBeat.i(15175)
        val result = UserManager.getInstance().loginResponse.userAgeStatusResponse?.authComponent
        AppMethodBeat.o(15175)
        return result
    }

    fun getAppealComponent(): JumpComponent? {
        AppMethodBeat.i(15177)
        val result = UserManager.getInstance().loginResponse.userAgeStatusResponse?.appealComponent
        AppMethodBeat.o(15177)
        return result
    }

    fun updateAgeState(userAgeStatusResponse: TeenagerAgeState?) {
        AppMethodBeat.i(15195)
        // The mode is read before saving so a transition can be detected; old false plus a new
        // state with status 2 gives true, which posts the event and opens the status page.
        val oldState = isTeenagerMode
        saveAgeStatus(userAgeStatusResponse)
        val newState = isTeenagerMode
        if (oldState != newState) {
            EventManager.postEvent("EVENT_LANLAVO_MODE_CHANGE", newState)
        }
        // The status page opens whenever the new mode is teen, even if it already was.
        if (newState) {
            openTeenagerStatus()
        } else if (oldState) {
            openMainEntry()
        }
        AppMethodBeat.o(15195)
    }

    /**
     * override 为 true 时只更新已存储的状态值，否则替换整个年龄状态
     */
    fun updateAgeStatus(userAgeStatusResponse: TeenagerAgeState?, override: Boolean = false) {
        AppMethodBeat.i(15187)
        val oldState = isTeenagerMode
        if (override) {
            // Only the status number is copied, and only onto an age state that is already stored;
            // the stored tips and components stay, and a null state or status changes nothing.
            userAgeStatusResponse?.status?.let { setAgeStatus(it) }
        } else {
            saveAgeStatus(userAgeStatusResponse)
        }
        val newState = isTeenagerMode
        if (oldState != newState) {
            EventManager.postEvent("EVENT_LANLAVO_MODE_CHANGE", newState)
        }
        if (newState) {
            // Unlike updateAgeState, the status page opens only on a change from off to on.
            if (!oldState) {
                openTeenagerStatus()
            }
        } else if (oldState) {
            openMainEntry()
        }
        AppMethodBeat.o(15187)
    }

    fun getPageLogo(): String? {
        AppMethodBeat.i(15179)
        val result = UserManager.getInstance().loginResponse.userAgeStatusResponse?.pageLogo
        AppMethodBeat.o(15179)
        return result
    }

    @Host("https://gateway.service.example")
    interface TeenagerModeApi {
        @POST("/commonUser/teenMode/clean/password")
        fun cleanPassword(): Flowable<ResponseResult<Any>>
    }

    /**
     * A null model passes null to updateAgeState, which clears the stored age state.
     */
    class StartUpSettingSubscriber : ResultSubscriber<StartUpUserSetting>() {
        override fun onSuccesses(model: StartUpUserSetting?) {
            AppMethodBeat.i(15138)
            super.onSuccesses(model)
            updateAgeState(model?.userAgeStatusVO)
            AppMethodBeat.o(15138)
        }
    }

    fun openMainEntry() {
        AppMethodBeat.i(15201)
        // greenChannel makes ARouter skip its interceptors for this navigation.
        ARouter.getInstance().build("/main/entry").greenChannel().navigation()
        AppMethodBeat.o(15201)
    }

    fun openTeenagerStatus() {
        AppMethodBeat.i(15199)
        ARouter.getInstance().build("/lanlavo/status").greenChannel().navigation()
        AppMethodBeat.o(15199)
    }

    /**
     * Reads only the raw flag and ignores the age status, unlike isTeenagerMode.
     */
    val isTeenMode: Boolean
        get() {
            AppMethodBeat.i(15155)
            val loginResponse = UserManager.getInstance().loginResponse
            val result = loginResponse.isTeenMode
            AppMethodBeat.o(15155)
            return result
        }

    @SuppressLint("CheckResult")
    fun syncUserSetting() {
        AppMethodBeat.i(15197)
        // If fetchUserSetting returns null, no request is made.
        UserSettingFetcher.fetchUserSetting()?.subscribeWith(StartUpSettingSubscriber())
        AppMethodBeat.o(15197)
    }


    /**
     * Kotlin runs this on the first access to the object, so these handlers exist only after
     * something has touched TeenagerModeManager.
     */
    init {
        AppMethodBeat.i(15204)
        // Both events trigger the same server sync.
        EventBus.registerHandler("event_realname_verify_success") {
            AppMethodBeat.i(15110)
            syncUserSetting()
            AppMethodBeat.o(15110)
        }
        EventBus.registerHandler("event_change_mobile_success") {
            AppMethodBeat.i(15122)
            syncUserSetting()
            AppMethodBeat.o(15122)
        }
        AppMethodBeat.o(15204)
    }
}
