/*
 * Exposes one-key login helper state and actions through a string-tag command interface. call
 * reads the tag from the first parameter and an optional Context from the second, then runs the
 * matching OneKeyLoginHelper getter or action. It returns that value, Unit for actions, or null
 * for unknown tags. callAsync handles only the loginAuth tag, turning the helper's four callback
 * values into a Result bundle for the caller. Both methods first ask PatchDispatcher and skip
 * their body when it reports the call as supported.
 */
package com.bx.login.quick

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.oblaria.core.BusTrunkAdapter
import com.oblaria.core.Result
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

@Route(path = "/quick/login")
class OneKeyLoginTrunk : BusTrunkAdapter() {

    override fun call(vararg params: Any?): Any? {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(params), this, false, 35, 0)
        if (patchResult.isSupported) {
            return patchResult.result
        }
        // Every return after this point is preceded by AppMethodBeat.o with the same number, so
        // enter and exit marks stay paired on each path.
        AppMethodBeat.i(3346)
        val tag = params.getOrNull(0) as? String
        val context = params.getOrNull(1) as? Context
        // A missing or non-String first parameter skips the when and ends in null.
        if (tag != null) when (tag) {
            "causeLink" -> {
                val url: String = OneKeyLoginHelper.getAgreementUrl()
                AppMethodBeat.o(3346)
                return url
            }
            "clauseString" -> {
                val url: String = OneKeyLoginHelper.getAgreementName()
                AppMethodBeat.o(3346)
                return url
            }
            "securityNum" -> {
                // A null token is returned as an empty string, so callers always get a String from
                // this tag.
                val url: String = OneKeyLoginHelper.token ?: ""
                AppMethodBeat.o(3346)
                return url
            }
            "operatorService" -> {
                val url: String = OneKeyLoginHelper.getProviderName()
                AppMethodBeat.o(3346)
                return url
            }
            "isHasPreLogin" -> {
                val url: Boolean = OneKeyLoginHelper.preLoginFinished
                AppMethodBeat.o(3346)
                return url
            }
            "isPreLoginSuccess" -> {
                val url: Boolean = OneKeyLoginHelper.preLoginSuccess
                AppMethodBeat.o(3346)
                return url
            }
            "setCallback" -> {
                // The callback is read from the third parameter; a missing value, or one that is
                // not a one-argument function, leaves the helper's callback null.
                val callback = params.getOrNull(2)
                OneKeyLoginHelper.preLoginCallback = callback as? ((Boolean) -> Unit)?
                AppMethodBeat.o(3346)
                return Unit
            }
            "preLogin" -> {
                OneKeyLoginHelper.preLogin()
                AppMethodBeat.o(3346)
                return Unit
            }
            "onDestroy" -> {
                OneKeyLoginHelper.clearPreLoginCallback()
                AppMethodBeat.o(3346)
                return Unit
            }
            "clearPreLogin" -> {
                // With no Context in the second parameter this branch does not return, so control
                // falls to the end and the call yields null.
                if (context != null) {
                    OneKeyLoginHelper.init(context)
                    AppMethodBeat.o(3346)
                    return Unit
                }
            }
            "initial" -> {
                OneKeyLoginHelper.initIfNeeded()
                AppMethodBeat.o(3346)
                return Unit
            }
            "isInitSuccess" -> {
                val url: Boolean = OneKeyLoginHelper.isInitialized()
                AppMethodBeat.o(3346)
                return url
            }
            else -> {
            }
        }
        AppMethodBeat.o(3346)
        return null
    }

    override fun callAsync(callback: Function1<Result, Unit>?, vararg params: Any?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(callback, params), this, false, 35, 1).isSupported) {
            return
        }
        AppMethodBeat.i(3347)
        // The base implementation runs before the tag is examined, for every tag.
        super.callAsync(callback, *params)
        val tag = params.getOrNull(0) as? String
        val context = params.getOrNull(1) as? Context
        if (tag != null) when (tag) {
            "loginAuth" -> {
                OneKeyLoginHelper.loginAuth(
                    context,
                    { success, code, message, type ->
                        val result = Result()
                        result.data = Bundle().apply {
                            this.putBoolean("success", success)
                        }
                        result.data?.putString("code", code)
                        result.data?.putString("token", message)
                        result.data?.putString("s2", type)
                        callback?.invoke(result)
                    })
            }
            else -> {
            }
        }
        AppMethodBeat.o(3347)
    }
}
