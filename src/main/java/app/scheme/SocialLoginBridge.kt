/*
 * Bridges WeChat and QQ account binding to web pages, reporting each result as a JSON object whose
 * "success" key is true or false. send stores the caller's output and starts login. QQ answers
 * through an activity result fed to a QqAuthListener, while WeChat answers through a WxLoginEvent
 * on EventBus, so start must register this object first and onDestroy unregisters it. Both paths
 * end in bindUnion, whose SocialInfoSubscriber saves the returned profile in UserManager for
 * getHistory to read. subscribe calls getUnionBinding and, on success, clears the saved profile
 * for that platform.
 */
package app.scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.bridge.MessagePlugin
import app.lux2.LuxToast
import app.user2.UserManager
import app.userconfig.UserConfigApi
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import app.meta.JsonUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.loginmanager.AssociateInfoModel
import com.tencent.tauth.Tencent
import com.elralix.net.lift.ResultSubscriber
import event.WxLoginEvent
import h5.bridge.H5BridgeContext
import login.LoginStatusCallback
import login.QqAuthListener
import login.QqLoginCallback
import login.QqLoginManager
import login.WxLoginManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import util.StringUtils2
import webpage.ActivityResultListener

/**
 * @description 微信/QQ/微博登录桥接处理
 */
class SocialLoginBridge : MessagePlugin {

    /**
     * Holds the output from the most recent send, because the WeChat result arrives later as an
     * event with no output attached. A second send replaces it, and after onDestroy clears it,
     * later events are ignored.
     */
    private var outputCallback: ((JSONObject) -> Unit)? = null

    override fun start() {
        AppMethodBeat.i(150854)
        // The isRegistered check makes repeated start calls harmless, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        AppMethodBeat.o(150854)
    }

    override fun subscribe(platform: String, output: (JSONObject) -> Unit) {
        AppMethodBeat.i(150871)
        // Platform names map to union type "1" for WeChat and "2" for QQ. "weibo", an empty name
        // or any other value does nothing and never invokes output.
        if (!TextUtils.isEmpty(platform)) {
            when (platform) {
                "wechat" -> queryUnionBinding("1", output)
                "qq" -> queryUnionBinding("2", output)
                "weibo" -> {

                }
            }
        }
        AppMethodBeat.o(150871)
    }

    override fun getHistory(): JSONArray {
        AppMethodBeat.i(150861)
        // WeChat is listed first, then QQ, each only if UserManager holds a saved profile. With
        // neither saved, the array is empty.
        val list = JSONArray()
        // 查询绑定信息
        val weChat = UserManager.getWechatAssociateInfo()
        if (weChat != null) {
            val data = JSONObject()
            data["platform"] = "wechat"
            data["nickname"] = weChat.nickname
            data["avatarUrl"] = weChat.avatarUrl
            data["gender"] = weChat.gender
            list.add(data)
        }
        val qq = UserManager.getQqAssociateInfo()
        if (qq != null) {
            val data = JSONObject()
            data["platform"] = "qq"
            data["nickname"] = qq.nickname
            data["avatarUrl"] = qq.avatarUrl
            data["gender"] = qq.gender
            list.add(data)
        }
        AppMethodBeat.o(150861)
        return list
    }

    override fun send(context: H5BridgeContext, platform: String, output: (JSONObject) -> Unit) {
        AppMethodBeat.i(150867)
        // Stored before dispatch because the WeChat path never calls output directly;
        // onWXLoginEvent reads it from here instead.
        outputCallback = output
        if (!TextUtils.isEmpty(platform)) {
            when (platform) {
                "wechat" -> loginWithContext("1", output, context)
                "qq" -> loginWithContext("2", output, context)
                "weibo" -> {

                }
            }
        }
        AppMethodBeat.o(150867)
    }

    override fun onDestroy() {
        if (outputCallback != null) {
            outputCallback = null
        }
        // Unregistering pairs with start so EventBus no longer delivers WxLoginEvent to this
        // bridge.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onWXLoginEvent(wxLoginEvent: WxLoginEvent?) {
        AppMethodBeat.i(150875)
        // The event's code is sent to bindUnion as the union id for type "1". Events that arrive
        // with no stored output, such as after onDestroy, are dropped.
        if (wxLoginEvent != null && outputCallback != null) {
            loginWithAuthCode("1", wxLoginEvent.code, outputCallback!!)
        }
        AppMethodBeat.o(150875)
    }

    private fun loginWithContext(unionType: String, output: (JSONObject) -> Unit, context: H5BridgeContext) {
        AppMethodBeat.i(150881)
        // The QQ listener is built and registered for activity results on both platforms; on the
        // WeChat path it just receives no matching result. QQ login gets the page's context, while
        // WeChat login starts with null and reports back only through onWXLoginEvent.
        val listener = createQqLoginListener(output)
        context.h5Context.addActivityResultListener(TencentResultListener(listener))
        if ("2" == unionType) {
            QqLoginManager.getInstance().login(context.context, listener)
        } else if ("1" == unionType) {
            WxLoginManager.getInstance().login(null)
        }
        AppMethodBeat.o(150881)
    }

    private fun createQqLoginListener(output: (JSONObject) -> Unit): QqAuthListener {
        AppMethodBeat.i(150884)
        val qqLoginCallback = object : QqLoginCallback {
            override fun onQQLoginComplete(data: org.json.JSONObject) {
                AppMethodBeat.i(150817)
                // QQ data must contain openid, access_token and expires_in, all non-empty, before
                // binding, and only the access token is passed on as the union id. Any missing or
                // empty field reports success false without a network call.
                if (data.length() > 0 && data.has("openid")
                    && data.has("access_token") && data.has("expires_in")
                ) {
                    val openId = JsonUtils.getString(data, "openid")
                    val token = JsonUtils.getString(data, "access_token")
                    val expiresIn = JsonUtils.getString(data, "expires_in")
                    if (StringUtils2.isNotEmpty(openId) && StringUtils2.isNotEmpty(token) && StringUtils2.isNotEmpty(expiresIn)) {
                        loginWithAuthCode("2", token, output)
                    } else {
                        val result = JSONObject()
                        result["success"] = false
                        output.invoke(result)
                    }
                } else {
                    val data = JSONObject()
                    data["success"] = false
                    output.invoke(data)
                }
                AppMethodBeat.o(150817)
            }
        }
        AppMethodBeat.o(150884)
        // SocialEventListener ignores status events and messages, so only QqLoginCallback produces
        // output.
        return QqAuthListener(qqLoginCallback, SocialEventListener())
    }

    /**
     * unionId is the WeChat event code for type "1" or the QQ access token for type "2", and the
     * subscriber is built with isShowLoading true.
     */
    private fun loginWithAuthCode(unionType: String, unionId: String, output: (JSONObject) -> Unit) {
        AppMethodBeat.i(150889)
        UserConfigApi.bindUnion(unionType, unionId).a0(
            SocialInfoSubscriber(
                output,
                unionType, true
            )
        )
        AppMethodBeat.o(150889)
    }

    private fun queryUnionBinding(unionType: String, output: (JSONObject) -> Unit) {
        AppMethodBeat.i(150887)
        UserConfigApi.getUnionBinding(unionType).a0(
            UnionBindSubscriber(
                unionType,
                output, true
            )
        )
        AppMethodBeat.o(150887)
    }

    class SocialEventListener : LoginStatusCallback {
        override fun onEvent(context: Context, event: String) {
            AppMethodBeat.i(150820)
            AppMethodBeat.o(150820)
        }

        override fun onShowMessage(message: String) {
            AppMethodBeat.i(150821)
            AppMethodBeat.o(150821)
        }
    }

    /**
     * Hands QQ login activity results to the Tencent SDK so it can call the QqAuthListener built
     * in createQqLoginListener.
     */
    class TencentResultListener(private val listener: QqAuthListener?) : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            AppMethodBeat.i(150798)
            // Only RESULT_OK results for this request code are forwarded.
            // Cancelled or failed results never reach the QQ callback.
            if (Activity.RESULT_OK == resultCode && requestCode == 11101) {
                if (listener != null) {
                    Tencent.onActivityResultData(requestCode, resultCode, data, listener)
                }
            }
            AppMethodBeat.o(150798)
        }
    }

    /**
     * Handles the getUnionBinding response. Each outcome reaches output once, after the superclass
     * handler runs. Only onFailure shows the server message as a warning toast; onError reports
     * failure silently.
     */
    class UnionBindSubscriber(
        private val unionType: String,
        private val output: (JSONObject) -> Unit, isShowLoading: Boolean
    ) : ResultSubscriber<String>(isShowLoading) {
        override fun onSuccess(t: String) {
            AppMethodBeat.i(150827)
            super.onSuccess(t)
            // Success erases the locally saved profile for that union type, so getHistory stops
            // listing that platform.
            if ("2" == unionType) {
                UserManager.saveQqAssociateInfo(null)
            } else if ("1" == unionType) {
                UserManager.saveWechatAssociateInfo(null)
            }
            val data = JSONObject()
            data["success"] = true
            output.invoke(data)
            AppMethodBeat.o(150827)
        }

        override fun onFailure(reason: String?, msg: String?) {
            AppMethodBeat.i(150828)
            super.onFailure(reason, msg)
            val data = JSONObject()
            data["success"] = false
            output.invoke(data)
            LuxToast.showWarning(msg)
            AppMethodBeat.o(150828)
        }

        override fun onError(t: Throwable) {
            AppMethodBeat.i(150830)
            super.onError(t)
            val data = JSONObject()
            data["success"] = false
            output.invoke(data)
            AppMethodBeat.o(150830)
        }

    }

    /**
     * Handles the bindUnion response, returning nickname, gender and avatarUrl with success true.
     * Failures behave as in UnionBindSubscriber: a toast on onFailure and none on onError.
     */
    class SocialInfoSubscriber(
        private val output: (JSONObject) -> Unit,
        private val unionType: String, isShowLoading: Boolean
    ) : ResultSubscriber<AssociateInfoModel>(isShowLoading) {
        override fun onSuccess(t: AssociateInfoModel) {
            AppMethodBeat.i(150807)
            super.onSuccess(t)
            val data = JSONObject()
            data["success"] = true
            data["nickname"] = t.nickname
            data["gender"] = t.gender
            data["avatarUrl"] = t.avatarUrl
            // The profile is saved before output runs, so a getHistory call made from that output
            // already includes this platform. An unknown type saves nothing but still reports
            // success.
            if ("2" == unionType) {
                UserManager.saveQqAssociateInfo(t)
            } else if ("1" == unionType) {
                UserManager.saveWechatAssociateInfo(t)
            }
            output.invoke(data)
            AppMethodBeat.o(150807)
        }

        override fun onFailure(reason: String?, msg: String?) {
            AppMethodBeat.i(150811)
            super.onFailure(reason, msg)
            val data = JSONObject()
            data["success"] = false
            output.invoke(data)
            LuxToast.showWarning(msg)
            AppMethodBeat.o(150811)
        }

        override fun onError(t: Throwable) {
            AppMethodBeat.i(150813)
            super.onError(t)
            val data = JSONObject()
            data["success"] = false
            output.invoke(data)
            AppMethodBeat.o(150813)
        }
    }

    companion object {

    }

}
