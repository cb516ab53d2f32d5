/*
 * Wraps calls to a "/quick/login" route on BusRouter behind typed methods, so callers can start,
 * query and tear down a quick-login flow without depending on its provider. Each public method
 * builds a small function object that does one routed call, then runs it through invokeSafely or
 * invokeSafelyWithDefault, so failures become a default value or are dropped. Every body sits
 * between a matching AppMethodBeat.i and AppMethodBeat.o call with the same number. The usual
 * order is onCreate on page open, then checkQuickLogin or loginAuth, then onDestroy.
 */
package quicklogin

import android.content.Context
import com.oblaria.core.Result
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import app.bus2.BusRouter
import logging.Logger2

/**
 * Kotlin object, so all state, including operator, is shared across every caller in the process.
 */
object QuickLoginHelper {

    private var operator: String? = null

    /**
     * Each nested object or class wraps one route action as a function value, so it can be handed
     * to invokeSafely or invokeSafelyWithDefault.
     */
    private object PreLoginAction: () -> Unit {
        override fun invoke() {
            AppMethodBeat.i(2588)
            BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "preLogin")
            AppMethodBeat.o(2588)
        }
    }

    /**
     * The cast with as String throws if the route returns anything else; getSecurityNum catches
     * that and returns an empty string.
     */
    private object SecurityNumProvider: () -> String {
        override fun invoke(): String {
            AppMethodBeat.i(2597)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "securityNum") as String
            AppMethodBeat.o(2597)
            return invoke
        }

    }

    /**
     * As with the other Boolean queries, a non-Boolean result fails the cast, and the public
     * wrapper turns that into false.
     */
    private object IsPreLoginSuccessQuery: () -> Boolean {
        override fun invoke(): Boolean {
            AppMethodBeat.i(2538)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "isPreLoginSuccess") as Boolean
            AppMethodBeat.o(2538)
            return invoke
        }

    }

    private object IsHasPreLoginQuery: () -> Boolean {
        override fun invoke(): Boolean {
            AppMethodBeat.i(2515)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "isHasPreLogin") as Boolean
            AppMethodBeat.o(2515)
            return invoke
        }

    }

    private object IsInitSuccessQuery: () -> Boolean {
        override fun invoke(): Boolean {
            AppMethodBeat.i(2526)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "isInitSuccess") as Boolean
            AppMethodBeat.o(2526)
            return invoke
        }

    }

    /**
     * Holds the caller's Context and passes it as the route argument, while the route itself is
     * reached through the application context.
     */
    private class ClearPreLoginAction(private val context: Context) : () -> Unit {
        override fun invoke() {
            AppMethodBeat.i(2506)
            BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "clearPreLogin", context)
            AppMethodBeat.o(2506)
        }
    }

    /**
     * Asynchronous: invoke only registers the lambda, and callback runs later, whenever the route
     * delivers a Result.
     */
    private class LoginAuthAction(
            private val context: Context?,
            private val callback: (success: Boolean, code: String?, token: String?, s2: String?) -> Unit
    ) : () -> Unit {
        override fun invoke() {
            AppMethodBeat.i(2556)
            BusRouter.invoke(context, "/quick/login", { result: Result? ->
                AppMethodBeat.i(2549)
                // A null Result, null data or missing key gives success=false and null code, token
                // and s2, so the callback still fires once per delivered result.
                val success = result?.data?.getBoolean("success") ?: false
                val code = result?.data?.getString("code")
                val token = result?.data?.getString("token")
                val s2 = result?.data?.getString("s2")
                Logger2.log(
                        "OneKeyLoginHelper",
                        "[loginAuth] success="+success+" code="+code+" , operator=${operator}"
                )
                callback.invoke(success, code, token, s2)
                AppMethodBeat.o(2549)
            }, "loginAuth", context)
            AppMethodBeat.o(2556)
        }

    }

    private object OnDestroyAction : () -> Unit {
        override fun invoke() {
            AppMethodBeat.i(2566)
            BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "onDestroy")
            AppMethodBeat.o(2566)
        }

    }

    /**
     * Uses toString() instead of a cast, so a non-String result is converted rather than throwing;
     * the same holds for the two providers below.
     */
    private object ClauseStringProvider : () -> String {
        override fun invoke(): String {
            AppMethodBeat.i(2490)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "clauseString").toString()
            AppMethodBeat.o(2490)
            return invoke
        }

    }

    private object CauseLinkProvider: () -> String {
        override fun invoke(): String {
            AppMethodBeat.i(2479)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "causeLink").toString()
            AppMethodBeat.o(2479)
            return invoke
        }

    }

    private object OperatorServiceProvider : () -> String {
        override fun invoke(): String {
            AppMethodBeat.i(2577)
            val invoke = BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "operatorService").toString()
            AppMethodBeat.o(2577)
            return invoke
        }

    }

    /** Starts the carrier SDK (if not yet) and a pre-login when a login page opens. */
    fun onCreate() {
        // Both calls run in one invokeSafely block, so if "initial" throws, "preLogin" is skipped
        // and the error is swallowed.
        invokeSafely {
            BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "initial")
            BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "preLogin")
        }
    }

    /**
     * Returns the route's string, or an empty string if the call or cast fails.
     */
    fun getSecurityNum(): String {
        AppMethodBeat.i(2608)
        val invoke = invokeSafelyWithDefault(SecurityNumProvider, "")
        AppMethodBeat.o(2608)
        return invoke
    }

    /**
     * The three Boolean queries below return false on any failure, so false also covers a route
     * that is not reachable.
     */
    fun isPreLoginSuccess(): Boolean {
        AppMethodBeat.i(2605)
        val invoke = invokeSafelyWithDefault(IsPreLoginSuccessQuery,false)
        AppMethodBeat.o(2605)
        return invoke
    }

    fun isHasPreLogin(): Boolean {
        AppMethodBeat.i(2610)
        val invoke = invokeSafelyWithDefault(IsHasPreLoginQuery,false)
        AppMethodBeat.o(2610)
        return invoke
    }

    fun isInitSuccess(): Boolean {
        AppMethodBeat.i(2612)
        val invoke = invokeSafelyWithDefault(IsInitSuccessQuery,false)
        AppMethodBeat.o(2612)
        return invoke
    }
    
    @JvmStatic
    fun preLogin() {
        AppMethodBeat.i(2615)
        invokeSafely(PreLoginAction)
        AppMethodBeat.o(2615)
    }

    fun clearPreLogin(context: Context) {
        AppMethodBeat.i(2624)
        invokeSafely(ClearPreLoginAction(context))
        AppMethodBeat.o(2624)
    }


    /**
     * Returns right after dispatch; the result arrives only through callback, and errors thrown
     * during dispatch are swallowed.
     */
    fun loginAuth(context: Context?, callback: (success: Boolean, code: String?, token: String?, s2: String?) -> Unit) {
        AppMethodBeat.i(2618)
        invokeSafely(LoginAuthAction(context, callback))
        AppMethodBeat.o(2618)
    }



    fun onDestroy() {
        AppMethodBeat.i(2617)
        invokeSafely(OnDestroyAction)
        AppMethodBeat.o(2617)
    }


    // Runs the function and falls back to the default value on any error.
    fun <T> invokeSafelyWithDefault(function: () -> T, default:T) :T{
        // The finally block makes AppMethodBeat.o run on both the normal and the error path;
        // Throwable also catches Errors, not just Exceptions.
        AppMethodBeat.i(2626)
        try {
            return function.invoke()
        }catch (th:Throwable){
            return default
        } finally {
            AppMethodBeat.o(2626)
        }
    }

    // Runs the function and ignores any error.
    fun  invokeSafely(function: () -> Unit) {
        // Same pattern as above, but for actions with no result; the empty catch discards every
        // Throwable.
        AppMethodBeat.i(2625)
        try {
            function.invoke()
        } catch (th: Throwable) {
        } finally {
            AppMethodBeat.o(2625)
        }
    }




    // Returns true when initialization has not succeeded; otherwise whether a pre-login exists.
    @JvmStatic
    fun checkQuickLogin(function: ((Boolean) -> Unit)?): Boolean {
        AppMethodBeat.i(2619)
        // Example: if init fails, the callback gets false and the method returns true without
        // asking about pre-login.
        if(!isInitSuccess()){
            function?.invoke(false)
            AppMethodBeat.o(2619)
            return true
        }else{
            // An existing pre-login reports its outcome to the callback at once, through
            // isPreLoginSuccess.
            if (isHasPreLogin()) {
                function?.invoke(isPreLoginSuccess())
            } else {
                // With no pre-login, the callback is handed to the route to be called later; this
                // call is not wrapped in invokeSafely, so an exception here reaches the caller.
                BusRouter.invoke(EnvironmentService.getInstance().context, "/quick/login", "setCallback", null, function)
            }
        }
        // Queries pre-login state again after the callback or registration, so the return value
        // reflects the state at this point, not at the check above.
        val invoke = isHasPreLogin()
        AppMethodBeat.o(2619)
        return invoke
    }

    /**
     * This getter and the two below return an empty string when the routed call throws.
     */
    fun getOperatorService(): String {
        AppMethodBeat.i(2621)
        val invoke = invokeSafelyWithDefault(OperatorServiceProvider,"")
        AppMethodBeat.o(2621)
        return invoke
    }

    fun getClauseString(): String {
        AppMethodBeat.i(2622)
        val invoke = invokeSafelyWithDefault(ClauseStringProvider,"")
        AppMethodBeat.o(2622)
        return invoke
    }

    fun getCauseLink(): String {
        AppMethodBeat.i(2623)
        val invoke = invokeSafelyWithDefault(CauseLinkProvider,"")
        AppMethodBeat.o(2623)
        return invoke
    }

}
