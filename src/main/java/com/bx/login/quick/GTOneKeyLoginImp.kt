/*
 * Adapts GYManager to OneKeyLoginService. initSdk registers a broadcast receiver and then starts
 * SDK init. The receiver records the init result in initSuccess and forwards errors or init
 * completion to the caller's callback. preLogin and oneKeyLogin hand the SDK small GyCallBack
 * adapters that turn the SDK's JSON msg into plain callback arguments. Calls are expected in the
 * order initSdk, preLogin, oneKeyLogin, because oneKeyLogin refuses to run unless the SDK reports
 * a valid pre-login result.
 */
package com.bx.login.quick

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import app.meta.MetaDataReader
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.GyMessageReceiver
import com.velvatra.environment.EnvironmentService
import logging.Logger2

class GTOneKeyLoginImp : OneKeyLoginService {

    /**
     * Written only by the receiver's onInit. It stays false until init reports, and a later failed
     * init sets it back to false.
     */
    private var initSuccess: Boolean = false

    /**
     * The receiver and the context it was registered on are kept together so that a repeated
     * initSdk can unregister the old receiver before adding a new one.
     */
    private var gyReceiver: GyMessageReceiver? = null
    private var gyReceiverContext: Context? = null

    override fun init(context: Context) {
        AppMethodBeat.i(1700)
        super.init(context)
        AppMethodBeat.o(1700)
    }

    override fun prepare(context: Context) {
        AppMethodBeat.i(1699)
        AppMethodBeat.o(1699)
    }

    override fun initSdk(context: Context, callback: (String, String?) -> Unit) {
        AppMethodBeat.i(1695)
        GYManager.getInstance().setDebug(EnvironmentService.getInstance().isDebug())
        var intentFilter = IntentFilter("com.getui.gy.action." + MetaDataReader.getMetaString(context, "GETUI_APPID"));
        // Without this, calling initSdk twice would leave two receivers active, and both callbacks
        // would fire.
        gyReceiver?.let { gyReceiverContext?.unregisterReceiver(it) }
        gyReceiverContext = context
        gyReceiver = object : GyMessageReceiver() {
            override fun onError(context: Context?, gyResponse: GYResponse?) {
                AppMethodBeat.i(1673)
                super.onError(context, gyResponse)
                // If gyResponse is null, the code becomes the string "null", because toString on a
                // null Int? returns "null".
                callback(gyResponse?.code.toString(), gyResponse?.msg)
                AppMethodBeat.o(1673)
            }

            override fun onInit(context: Context?, result: Boolean) {
                AppMethodBeat.i(1672)
                super.onInit(context, result)
                initSuccess = result
                // This fires with an empty code even when result is false, so callers must check
                // isInitSuccess to learn the real outcome.
                callback("", "GY init success")
                AppMethodBeat.o(1672)
            }
        }
        // The broadcast is accepted only from senders holding the app's GYRECEIVER permission. The
        // receiver is registered before init so the init broadcast cannot be missed.
        context.registerReceiver(gyReceiver, intentFilter, context.packageName + ".permission.GYRECEIVER", null)
        GYManager.getInstance().init(context)
        AppMethodBeat.o(1695)
    }

    override fun preLogin(context: Context, callback: (Boolean, String, String, String, String) -> Unit) {
        AppMethodBeat.i(1696)
        // The 4000 ms pre-login timeout is passed to the SDK.
        GYManager.getInstance().ePreLogin(4000, PreLoginCallback(callback))
        AppMethodBeat.o(1696)
    }

    override fun isInitSuccess(): Boolean {
        return initSuccess
    }

    override fun oneKeyLogin(context: Context, callback: (Boolean, String, String?, String?) -> Unit) {
        AppMethodBeat.i(1698)
        if (GYManager.getInstance().isPreLoginResultValid) {
            GYManager.getInstance().login(5000, null, LoginCallback(callback))
        } else {
            Logger2.d("GTOneKeyLoginImp: sPreLoginResultValid: false")
            // This fails synchronously on the caller's thread with an empty code, and the reason
            // goes in the last argument.
            callback(false, "", null, "isPreLoginResultValid: false")
        }
        AppMethodBeat.o(1698)
    }

    class PreLoginCallback(private val callback: (Boolean, String, String, String, String) -> Unit) : GyCallBack {
        override fun onSuccess(gyResponse: GYResponse) {
            AppMethodBeat.i(1686)
            dispatchResult(true, gyResponse)
            AppMethodBeat.o(1686)
        }

        override fun onFailed(gyResponse: GYResponse) {
            AppMethodBeat.i(1688)
            Logger2.e("GTOneKeyLogin", "[ePreLogin] failed gyResponse: {${gyResponse}}")
            dispatchResult(false, gyResponse)
            AppMethodBeat.o(1688)
        }

        fun dispatchResult(success: Boolean, gyResponse: GYResponse) {
            AppMethodBeat.i(1690)
            val msg = gyResponse.msg
            val code: String = gyResponse.code.toString()
            var jsonObject: JSONObject? = null
            try {
                // A msg that is not JSON is ignored. number and operatorType then fall back to "",
                // while success and code still pass through.
                jsonObject = JSON.parseObject(msg)
            } catch (e: Exception) {
            }
            val number = jsonObject?.getString("number") ?: ""
            val operatorType = jsonObject?.getString("operatorType") ?: ""
            // The result is posted to the main looper, so the caller receives it on the main
            // thread whatever thread the SDK used.
            Handler(Looper.getMainLooper()).post {
                AppMethodBeat.i(1681)
                callback(success, code, msg, operatorType, number)
                AppMethodBeat.o(1681)
            }
            AppMethodBeat.o(1690)
        }
    }

    class LoginCallback(val callback: (Boolean, String, String?, String?) -> Unit) : GyCallBack {
        override fun onSuccess(gyResponse: GYResponse) {
            AppMethodBeat.i(1677)
            val gyuid = gyResponse.gyuid
            var parsed = false
            var token: String? = null
            try {
                var jsonObject = JSON.parseObject(gyResponse.msg)
                token = jsonObject?.getJSONObject("data")?.getString("token")
                // parsed is true whenever parsing doesn't throw. A msg without data.token
                // therefore still reports success, with a null token.
                parsed = true
            } catch (e: Exception) {
            }
            if (parsed) {
                callback(true, gyResponse.code.toString(), token, gyuid)
            } else {
                // On a parse failure the raw msg takes the slot that would otherwise hold gyuid.
                callback(false, gyResponse.code.toString(), null, gyResponse.msg)
            }
            AppMethodBeat.o(1677)
        }

        override fun onFailed(gyResponse: GYResponse) {
            AppMethodBeat.i(1679)
            Logger2.e("GTOneKeyLogin", "[login] failed gyResponse: {${gyResponse}}")
            // Unlike PreLoginCallback, login results are delivered on the SDK's calling thread and
            // are not posted to the main thread.
            callback(false, gyResponse.code.toString(), null, gyResponse.msg)
            AppMethodBeat.o(1679)
        }
    }
}
