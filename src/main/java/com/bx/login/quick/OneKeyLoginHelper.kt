/*
 * Runs carrier one-key login through a lazily created service held by a process-wide singleton.
 * preLogin first starts the SDK when it is not yet started, then asks for a pre-login result. That
 * result fills the shared operator, token, preLoginSuccess and preLoginFinished fields and is
 * passed to the optional preLoginCallback. loginAuth later asks the same service for the login
 * token. The cached operator code picks the provider name, agreement name and agreement URL, with
 * an empty string for an unknown code or before any pre-login.
 */
package com.bx.login.quick

import android.content.Context
import android.text.TextUtils
import com.velvatra.environment.EnvironmentService
import com.ishumei.smantifraud.SmAntiFraud as DeviceInfo
import logging.Logger2
import report.ExceptionReporter
import track.Tracker
import java.util.HashMap

/**
 * Desciption: GT联登
 *
 */
object OneKeyLoginHelper {
    /**
     * Single listener slot: a new assignment replaces the old one, and it fires on every pre-login
     * completion until clearPreLoginCallback clears it.
     */
    var preLoginCallback: ((isSuccess: Boolean) -> Unit)? = null
    var preLoginSuccess = false
        private set
    /**
     * Set true when any pre-login attempt returns, whether it succeeded or failed; nothing in this
     * object resets it.
     */
    var preLoginFinished = false
    /**
     * Holds the last non-empty operator code, so a later result with an empty operator keeps the
     * earlier value.
     */
    private var operator: String? = null
    var token: String? = null
        private set
    private val oneKeyLoginService: GTOneKeyLoginImp by lazy { GTOneKeyLoginImp() }

    fun clearPreLoginCallback() {
        this.preLoginCallback = null
    }

    private fun reportInitResult(code: String?, errorMsg: String?) {
        val map = HashMap<String?, String?>(4)
        // Reads the service's init state at report time, so result and fail_reason describe the
        // state just after initSdk called back.
        val initSuccess = isInitialized()
        map["result"] = if (initSuccess) "success" else "fail"
        map["result_code"] = code
        if (!initSuccess) map["fail_reason"] = errorMsg
        map["device_id"] = DeviceInfo.getDeviceId()
        Tracker.trackEvent("page_OneClickLogin", "event_initializeResult", "ElementId-72853535", map)
    }

    private fun reportPrepareResult(isSuccess: Boolean, code: String?, errorMsg: String?) {
        val map = HashMap<String?, String?>(4)
        map["prepareGetMobile_result"] = if (isSuccess) "success" else "fail"
        map["result_code"] = code.toString()
        map["page_source"] = "0"
        if (!isSuccess) map["result_reason"] = errorMsg
        map["device_id"] = DeviceInfo.getDeviceId()
        Tracker.trackEvent("page_OneClickLogin", "event_clickPrepareGetMobile", "ElementId-85GHC33G", map)
    }
    @JvmStatic
    fun preLogin() {
        // When the SDK is not started, the pre-login waits for initIntern's callback and runs only
        // if init succeeded; after a failed init neither the pre-login nor preLoginCallback runs.
        if (isInitialized()) {
            preLoginIntern()
        } else {
            Logger2.log("OneKeyLoginHelper", "[preLogin] not init")
            initIntern {
                preLoginIntern()
            }

        }
    }

    private fun preLoginIntern() {
        // Start time is taken before the request, so the reported cost covers the whole
        // asynchronous round trip.
        val startTime = System.currentTimeMillis()
        oneKeyLoginService.preLogin(EnvironmentService.getInstance().context) { isSuccess, code, errorMsg, operator, token ->
            Logger2.log(
                "OneKeyLoginHelper",
                "[preLogin] $isSuccess, code=$code, msg: $errorMsg, operator:$operator"
            )
            // State is updated before preLoginCallback fires, so a listener that reads token or
            // operator sees this result.
            this@OneKeyLoginHelper.preLoginFinished = true
            if (!TextUtils.isEmpty(operator)) {
                this.operator = operator
            }
            if (!TextUtils.isEmpty(token)) {
                this.token = token
            }
            this.preLoginSuccess = isSuccess
            preLoginCallback?.invoke(preLoginSuccess)
            reportPrepareResult(isSuccess, code!!, errorMsg)
            if (isSuccess) {
                ExceptionReporter.reportCost(
                    "Login",
                    "PreLogin",
                    (System.currentTimeMillis() - startTime)
                )
            } else {
                ExceptionReporter.reportError("Login", "PreLogin", "error: $errorMsg")
            }
        }
    }

    fun isInitialized(): Boolean = oneKeyLoginService.isInitSuccess()


    /**
     * The runnable runs only when the service reports success after initSdk calls back; a null
     * runnable just starts the SDK.
     */
    private fun initIntern(runnable: Runnable?) {
        val context = EnvironmentService.getInstance().context
        oneKeyLoginService.initSdk(context) { code, errorMsg ->
            reportInitResult(code, errorMsg)
            Logger2.log("OneKeyLoginHelper", "[init] code = $code result = $errorMsg")
            if (oneKeyLoginService.isInitSuccess()) {
                runnable?.run()
            }
        }
    }


    fun init(context: Context) {
        // Resets only preLoginSuccess; token, operator and preLoginFinished keep their values from
        // any earlier pre-login.
        preLoginSuccess = false
        oneKeyLoginService.prepare(context)
    }

    fun initIfNeeded() {
        if (!oneKeyLoginService.isInitSuccess()) {
            initIntern(null)
        }
    }

    fun loginAuth(
        context: Context?,
        callback: ((isSuccess: Boolean, code: String?, token: String?, reason: String?) -> Unit)?
    ) {
        // The service result is passed on unchanged; with a null callback it is dropped.
        oneKeyLoginService.oneKeyLogin(context!!) { isSuccess, code, token, reason ->
            callback?.invoke(isSuccess, code, token, reason)
        }
    }

    fun getProviderName(): String {
        // For example, operator "CU" picks the second branch, and a null operator matches no
        // branch and gives "".
        val providerName = when {
            TextUtils.equals("CM", operator) -> "中国移动提供认证服务"
            TextUtils.equals("CU", operator) -> "中国联通提供认证服务"
            TextUtils.equals("CT", operator) -> "天翼账号提供认证服务"
            else -> ""
        }
        return providerName
    }

    fun getAgreementName(): String {
        val agreementName = when {
            TextUtils.equals("CM", operator) -> "中国移动认证服务条款"
            TextUtils.equals("CU", operator) -> "联通统\u2f00认证服务条款"
            TextUtils.equals("CT", operator) -> "天翼账号服务与隐私政策"
            else -> ""
        }
        return agreementName
    }

    fun getAgreementUrl(): String {
        val agreementUrl = when {
            TextUtils.equals("CM", operator) -> "https://wap.cmpassport.com/resources/html/contract.html"
            TextUtils.equals("CU", operator) -> "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            TextUtils.equals("CT", operator) -> "https://ctaccount.21cn.com/agreementList.html?hidetop=true&appKey="
            else -> ""
        }
        return agreementUrl
    }

}
